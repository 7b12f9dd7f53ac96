// Stand-in for a geometry library's ellipse shape (package shapes, R8-renamed, not served).
package shapes;

public class EllipseShape extends Shape {
}
