/*
 * Routes messages according to the static switches in LogConfig. debug sends to Android's log,
 * then may also append to a file and to the in-memory buffer. error only writes to Android's log.
 * Nothing is written anywhere while LogConfig.enabled is false.
 */
package eu.dralero.util.logging;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import eu.dralero.util.logconfig.LogConfig;

public final class Logger
{

  public static void debug (String message)
  {
    if (LogConfig.enabled)
    {
      Log.d(LogConfig.tag, message);
      if (LogConfig.fileLogging)
      {
        writeToFile(message);
      }
      if (LogConfig.bufferLogging)
      {
        LogConfig.buffer.append(message).append("\n");
      }
    }
  }

  public static void error (String message)
  {
    if (LogConfig.enabled)
    {
      // Uses Log.d, so errors appear at debug priority with an "ERROR : " prefix. File and buffer
      // output are skipped for errors.
      Log.d(LogConfig.tag, "ERROR : " + message);
    }
  }

  /**
   * writes the message to a log file (append only)
   * 
   * @param message
   */
  public static void writeToFile (String message)
  {
    // Time fields are not zero-padded, so 9:05:03.007 is written as 9:5:3.7.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());

    // time of day
    String currentTime = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":" + cal.get(Calendar.SECOND)
        + "." + cal.get(Calendar.MILLISECOND);
    if (LogConfig.enabled)
    {
      File file = new File(LogConfig.logFilePath);
      // If createNewFile fails, the error is only printed. FileWriter below opens in append mode
      // and creates the file itself where it can, so the write is still attempted.
      if (!file.exists())
      { // create if non existent
        try
        {
          file.createNewFile();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }

      try
      {
        // Each call opens, appends and closes the file, so every entry reaches the file before the
        // method returns. Each entry ends with an explicit "\n" plus newLine, which leaves a blank
        // line between entries.
        BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));

        writer.append(currentTime + " : " + message + "\n");
        writer.newLine();
        writer.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
  }
}
