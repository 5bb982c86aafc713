package eu.dralero.fitness.calories;

public final class CalorieCalculator
{
  /**
   * Estimates the number of calories that were burnt during a certain activity
   * from the heart rate, the age and the weight.
   * @param gender        0 selects the first set of coefficients, any other value the second one
   */
  public static float estimateCalories (int gender, int averageHeartRate, int age, float weight)
  {
    float calories;

    if (gender == 0)
    {
      calories = age * 0.2017f - 0.09036f * weight + averageHeartRate * 0.6309f - 55.0969f;
    }
    else
    {
      calories = age * 0.074f - 0.05741f * weight + averageHeartRate * 0.4472f - 20.4022f;
    }

    // Dividing by 4.184, the joules in a calorie, turns the sum into calories, e.g. a sum of 41.84
    // gives 10.
    return calories / 4.184f;

  }
}
