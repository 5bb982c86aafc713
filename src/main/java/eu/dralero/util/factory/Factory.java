/*
 * Instances are made through create(), because the constructor is protected. Each instance carries
 * a public mode field that starts at 1.
 */
package eu.dralero.util.factory;

public final class Factory
{

  public int mode = 1;

  protected Factory()
  {

  }

  public static Factory create()
  {
    return new Factory();
  }
}
