package storage;

import android.os.Environment;

import util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExternalFileStore {
    /**
     * The Media state indicates the read/write state of the external files store.
     */
    public boolean readable;

    public boolean writable;

    /**
     * The Directory is where files should be written to on the external store.
     */
    public File directory;

    /**
     * Instantiates a new External file store.
     */
    public ExternalFileStore() {
        readable = writable = false;
        updateMediaState();

        // The flags show the state at construction time. Call updateMediaState again when the
        // mount changes.
        this.directory = Environment.getExternalStorageDirectory();
    }

    /**
     * Updates the Media state to the current one.
     */
    public final void updateMediaState() {
        String state = Environment.getExternalStorageState();

        // Mounted sets both flags, read-only sets only readable, and every other state clears
        // both.
        switch (state) {
            case Environment.MEDIA_MOUNTED:
                writable = readable = true;
                break;
            case Environment.MEDIA_MOUNTED_READ_ONLY:
                writable = false;
                readable = true;
                break;
            default:
                readable = writable = false;
                break;
        }
    }

    /**
     * Write file to external storage.
     *
     * @param filename the filename.
     * @param contents the contents.
     * @throws IOException if anything goes wrong while writing.
     */
    public void writeFile(final String filename, final byte[] contents) throws IOException {
        // When the store is not both readable and writable, nothing is written and nothing is
        // thrown.
        if (readable && writable) {
            FileOutputStream output = null;

            try {
                // mkdirs returns false if the directory already exists, so isDirectory covers that
                // case. If both are false, the file is skipped without an error.
                if (directory.mkdirs() || directory.isDirectory()) {
                    final File file = new File(directory, filename);
                    output = new FileOutputStream(file);
                    output.write(contents);
                }
            } finally {
                // Runs in finally so the stream is closed even if write throws. output is still
                // null when nothing was opened.
                IoUtils.closeQuietly(ExternalFileStore.class, output);
            }
        }
    }

    /**
     * Read file from external storage.
     *
     * @param filename the filename.
     * @return the string
     * @throws IOException if anything goes wrong.
     */
    public String readFile(final String filename) throws IOException {
        int read;
        final byte[] inBuffer = new byte[1024];
        ByteArrayOutputStream outBuffer;
        byte[] buffer;
        FileInputStream inputStream = null;
        String contents = null;

        // Returns null when readable is false. A missing file throws FileNotFoundException.
        if (readable) {
            try {
                final File file = new File(directory, filename);
                inputStream = new FileInputStream(file);
                outBuffer = new ByteArrayOutputStream();

                // Reads in 1024-byte chunks until -1. A 2500-byte file reads 1024, 1024, then 452.
                read = inputStream.read(inBuffer, 0, inBuffer.length);

                while (read != -1) {
                    outBuffer.write(inBuffer, 0, read);
                    read = inputStream.read(inBuffer, 0, inBuffer.length);
                }

                buffer = outBuffer.toByteArray();
                contents = new String(buffer, "UTF-8");
            } finally {
                IoUtils.closeQuietly(ExternalFileStore.class, inputStream);
            }
        }

        return contents;
    }

    /**
     * Sets directory.
     *
     * @param directoryPath the directory path.
     */
    public void setDirectory(final String directoryPath) {
        // Only later reads and writes use the new path. The directory is created on the next
        // writeFile.
        this.directory = new File(directoryPath);
    }
}
