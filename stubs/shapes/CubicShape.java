// Stand-in for a geometry library's cubic shape (package shapes, R8-renamed, not served).
package shapes;

public class CubicShape extends Shape {
}
