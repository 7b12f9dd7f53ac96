// Stand-in for a geometry library's quad shape (package shapes, R8-renamed, not served).
package shapes;

public class QuadShape extends Shape {
}
