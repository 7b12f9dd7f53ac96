// Stand-in for a geometry library's arc shape (package shapes, R8-renamed, not served).
package shapes;

public class ArcShape extends Shape {
}
