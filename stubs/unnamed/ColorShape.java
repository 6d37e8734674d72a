// Stand-in for the colour-picker library's wheel types (not served by any registry).
package unnamed;

public class ColorShape {
    public enum Type {FLOWER}
}
