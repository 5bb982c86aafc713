package eu.dralero.fitness.bmi;

public final class BodyMassIndex
{
  // weight in kilograms, height in centimeters
  public static float computeBmi(float weight, float height)
  {
    // Converts to meters, e.g. 70 kg at 175 cm gives about 22.9.
    height /= 100.0f;
    return weight / (float) Math.pow(height, 2);
  }
}
