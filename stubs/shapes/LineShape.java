// Stand-in for a geometry library's line shape (package shapes, R8-renamed, not served).
package shapes;

public class LineShape extends Shape {
}
