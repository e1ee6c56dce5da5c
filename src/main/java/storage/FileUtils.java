/*
 * Static helpers for deleting, writing and reading local files, and for checking whether files
 * exist. Each I/O helper catches its exception, logs it at level 3 through Logger and returns a
 * fallback: false, an empty string or null. Streams are always closed through IoUtils.closeQuietly
 * in a finally block.
 */
package storage;

import app.strings.StringLookup;
import util.IoUtils;
import logging.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileUtils {
    public static boolean deleteFile(File file) {
        // Returns false if the file doesn't exist or if delete fails. The log message text is the
        // same whatever file is passed.
        boolean success = false;

        try {
            if (file.exists()) {
                Logger.logMessage(FileUtils.class, 0, "deleting CachedConfigDataFromDisk");
                success = file.delete();
            }
        } catch(Exception exception) {
            Logger.logException(FileUtils.class, 3, exception);
        }

        return success;
    }

    /**
     * Replaces any existing contents of target with the UTF-8 bytes of data; returns false if
     * opening or writing throws, including for null data.
     */
    public static boolean writeString(File target, String data) {
        boolean success = false;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(target);
            out.write(data.getBytes("UTF-8"));
            success = true;
        } catch (Exception exception) {
            Logger.logException(FileUtils.class, 3, exception);
        } finally {
            IoUtils.closeQuietly(FileUtils.class, out);
        }

        return success;
    }

    // Checks whether any of the given locations (joined with the filename when one is given) exists.
    public static boolean anyFileExists(final String[] externalLocations, final String filename) {
        boolean foundFile = false;

        // Null locations or a null filename skip the loop and return false.
        if (externalLocations != null && filename != null) {
            // An empty filename means each location is checked as a path on its own: with "" the
            // code tests new File("/a"), not new File("/a", "").
            boolean hasFileName = !filename.isEmpty();

            for (String externalLocation: externalLocations) {
                File file = (hasFileName) ? new File(externalLocation, filename): new File(externalLocation);
                if (file.exists()) {
                    foundFile = true;
                    break;
                }
            }
        }

        return foundFile;
    }

    public static String readFileText(File target) {
        String fileContent = "";
        RandomAccessFile reader = null;

        try {
            // The open mode comes from the string lookup rather than a literal.
            reader = new RandomAccessFile(target, StringLookup.lookupStringFlagged("17052"));
            // The buffer is sized to the file length at open time, cast to int, and readFully then
            // requires exactly that many bytes.
            byte[] buffer = new byte[(int) reader.length()];
            reader.readFully(buffer);
            fileContent = new String(buffer, "UTF-8");
        } catch (Exception exception) {
            Logger.logException(FileUtils.class, 3, exception);
        } finally {
            IoUtils.closeQuietly(FileUtils.class, reader);
        }

        return fileContent;
    }

    public static String readLines(File sourceFile) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();

        try {
            reader = new BufferedReader(new FileReader(sourceFile));

            for (
                String line = reader.readLine();
                line != null;
                line = reader.readLine()
            ) {
                // Lines are appended with no separator, so a file holding "a\nb" yields "ab".
                builder.append(line);
            }
        } catch (IOException exception) {
            // On IOException, "-403" is appended after any lines already read, so the caller sees
            // it as part of the text. An empty file with no error returns null.
            builder.append(-403);
            Logger.logException(FileUtils.class, 3, exception);
        } finally {
            IoUtils.closeQuietly(FileUtils.class, reader);
        }

        return (builder.toString().isEmpty()) ? null : builder.toString();
    }
}
