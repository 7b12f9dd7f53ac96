// Stand-in for a geometry library's shape base (package shapes, R8-renamed, not served): update refreshes the
// shape's pending tasks, tasks holds them.
package shapes;

public abstract class Shape {
    public Object[] tasks = new Object[1];

    public void update() {
    }
}
