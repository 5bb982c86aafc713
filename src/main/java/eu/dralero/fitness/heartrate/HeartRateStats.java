/*
 * Holds one heart-rate int per activity category in public mutable fields. toString joins them
 * into a single pipe-separated line.
 */
package eu.dralero.fitness.heartrate;

public final class HeartRateStats
{
   public int hrStill;
   public int hrOnFoot;
   public int hrWalking;
   public int hrRunning;
   public int hrOnBiCycle;
   public int hrInVehicule;


  /**
   * With all fields left at their default 0, this yields "hrStill: 0|hrOnFoot : 0|hrWalking :
   * 0|…". Only the first label has no space before its colon.
   */
  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder();
    
    sb.append("hrStill: ").append(hrStill);
    sb.append("|hrOnFoot : ").append(hrOnFoot);
    sb.append("|hrWalking : ").append(hrWalking);
    sb.append("|hrRunning : ").append(hrRunning);
    sb.append("|hrOnBiCycle : ").append(hrOnBiCycle);
    sb.append("|hrInVehicule : ").append(hrInVehicule);
    
    return sb.toString();
  }
  
}
