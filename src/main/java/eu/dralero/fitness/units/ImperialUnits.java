/*
 * Converts between centimeters and feet plus inches, using fixed ratios of 30.48 cm per foot and
 * 2.54 cm per inch.
 */
package eu.dralero.fitness.units;

public final class ImperialUnits
{

  private static final float FEET_TO_CM_RATIO = 30.48f;
  private static final float INCHES_TO_CM_RATIO = 2.54f;

  /**
   * Returns only the whole inches left after taking out whole feet, truncating both. For example,
   * 180 cm gives 5 feet (152.4 cm), leaving 27.6 cm, so 10 inches.
   */
  public static int inchesFromCm (float centimeters)
  {

    float feet = ((int) (centimeters / FEET_TO_CM_RATIO)) * FEET_TO_CM_RATIO;

    float restInCm = centimeters - feet;
    
    return (int)(restInCm / INCHES_TO_CM_RATIO);
  }


  public static float feetInchesToCm(float feet, float inches)
  {
    return (feet*FEET_TO_CM_RATIO)+(inches*INCHES_TO_CM_RATIO);
  }
}
