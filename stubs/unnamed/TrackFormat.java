// Stand-in for a media library's track format (not served): only its type is used.
package unnamed;

public class TrackFormat {
}
