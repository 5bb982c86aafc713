package eu.dralero.resources;

/**
 * Mirrors the R.anim entries used outside the app package, like ResourceIds does for strings.
 */
public final class AnimationIds
{
  //Just a facade to r ...
  public static final int zoom_in = R.anim.zoom_in;
  public static final int zoom_out = R.anim.zoom_out;
}
