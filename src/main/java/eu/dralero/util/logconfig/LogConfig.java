package eu.dralero.util.logconfig;

/**
 * All settings are public and static, so they are shared by the whole process.
 */
public final class LogConfig
{

  // tag that identify the library's logs
  public static String  tag           = "DEFAULT TAG";

  // define if logs logging is enabled
  public static boolean enabled       = false;

  // define if verbose log
  public static boolean verbose       = false;

  // define if file logging is enabled
  public static boolean fileLogging   = false;

  // define if we should buffer the logged messages
  public static boolean bufferLogging = false;
  
  // Buffers logged message
  public static StringBuilder buffer = new StringBuilder();

  /**
   * Path to logfile
   */
  public static String  logFilePath   = "sdcard/cabnumlogs/log.txt";

  /**
   * just sets the tag of all logged messages for this application
   * @param tag
   */
  public static void setTag (String tag)
  {
    // Applies to every later message from Logger, not to ones already logged.
    LogConfig.tag = tag;
  }

  public static void disable ()
  {
    // Turning logging back on means setting enabled directly.
    enabled = false;
  }

  public static void enableBuffer()
  {
    bufferLogging = true;
  }

  public static String getBufferedLog()
  {
    // Returns a copy of the text. The buffer itself is kept and goes on growing.
    return buffer.toString();
  }
}
