// Stand-in for the SpinKit spinner that the frame, overlay and symbol rows show while they load
// (the library is not served): the 3x3 grid of the first commit's DotsDrawable.
package unnamed;

public class ProgressSpinnerDrawable extends DotsDrawable {
}
