// Stand-in for a geometry library's rect shape (package shapes, R8-renamed, not served).
package shapes;

public class RectShape extends Shape {
}
