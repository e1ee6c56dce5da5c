/*
 * Stores values on disk under keys that match a lowercase pattern, with each key owning valueCount
 * files named key.0, key.1 and so on, and keeps an append-only text journal of entry lines so the
 * index survives restarts. open restores a journal backup when needed. readJournal then replays
 * the journal into the access-ordered lruEntries map, and processJournal totals sizes and discards
 * unfinished edits; a corrupt journal wipes the directory and starts fresh with rebuildJournal.
 * edit hands out a CacheEditor whose completeEdit promotes dirty files to clean ones, get opens
 * snapshot streams, and remove deletes files; each of these synchronizes on the cache.
 */
package app.core;

import app.strings.StringLookup;

import com.braze.support.BrazeLogger;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class DiskLruCache {
    public static final String TAG = BrazeLogger.getBrazeLogTag(DiskLruCache.class);
    public static final CacheSharedObject SHARED_OBJECT = new CacheSharedObject();
    public final long maxSize;
    public final int valueCount;
    public final File directory;
    public final File journalFile;
    public final File journalFileTmp;
    public final File journalFileBackup;
    public final int appVersion;
    public BufferedWriter writer;
    /**
     * Access order (third argument true) moves an entry to the tail on each get, so iteration
     * starts at the least recently used entry; open's trimming loop relies on this by always
     * removing the first key.
     */
    public final LinkedHashMap lruEntries = new LinkedHashMap(0, 0.75f, true);
    /**
     * Journal lines that don't describe a live entry; after a replay it is line count minus entry
     * count, e.g. 2500 lines for 400 entries gives 2100.
     */
    public int redundantOpCount;
    /**
     * Sum in bytes of the recorded clean value lengths, compared with maxSize after each completed
     * edit.
     */
    public long size = 0;
    /**
     * Incremented only by successful commits in completeEdit.
     */
    public long recordedEdits = 0L;
    /**
     * Zero core threads, an unbounded queue and at most one worker that ends after 60 idle
     * seconds, so submitted cleanup tasks run one at a time in submission order.
     */
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    public final CleanupTask cleanupRunnable = new CleanupTask(this);
    /**
     * Keys are 1 to 120 characters of lowercase letters, digits, underscore or hyphen; matches()
     * requires the whole key to fit, so "a.b" or "Key" is rejected.
     */
    public static final Pattern KEY_PATTERN =
            Pattern.compile("[a-z0-9_-]{1,120}");

    public static int getValueCount(DiskLruCache diskLruCache) {
        return diskLruCache.valueCount;
    }

    /**
     * Returns a snapshot of open streams for every value of a readable entry, or null when the key
     * is unknown, has never been committed, or has a value file missing. A successful read appends
     * a READ line, which counts as redundant and may schedule compaction.
     */
    public final CacheSnapshot get(String key) {
        try {
            synchronized (this) {
                if (writer == null) {
                    throw new IllegalStateException("cache is closed");
                }
                if (!KEY_PATTERN.matcher(key).matches()) {
                    throw new IllegalArgumentException(StringLookup.lookupStringFlagged("1426") + key + "\"");
                }
                CacheEntry v = (CacheEntry) lruEntries.get(key);
                if (v == null) {
                    return null;
                }
                if (!v.readable) {
                    return null;
                }
                InputStream[] inputs = new InputStream[valueCount];
                int i = 0;
                try {
                    // Files are opened in index order, so when one is missing the opened streams
                    // form a prefix of the array and the cleanup loop can stop at the first null.
                    while (i < valueCount) {
                        inputs[i] = new FileInputStream(new File(v.directory, v.key + "." + i));
                        i++;
                    }
                } catch (FileNotFoundException e) {
                    int j = 0;
                    while (j < valueCount && inputs[j] != null) {
                        try {
                            inputs[j].close();
                        } catch (RuntimeException rethrown) {
                            throw rethrown;
                        } catch (Exception ignored) {
                        }
                        j++;
                    }
                    return null;
                }
                redundantOpCount++;
                writer.append("READ " + key + "\n");
                if (needsCompaction()) {
                    executor.submit(cleanupRunnable);
                }
                return new CacheSnapshot(inputs);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies one journal line to lruEntries by splitting on the first two spaces (32 is the space
     * character) and taking the key between them. It accepts a CLEAN line with one length per
     * value, a DIRTY or READ line with only the key, or a six-character command matching a
     * looked-up prefix, which drops the key. Any other shape throws IOException, which open treats
     * as corruption.
     */
    public final void processJournalLine(String line) throws IOException {
        int firstSpace = line.indexOf(32);
        if (firstSpace == -1) {
            throw new IOException("unexpected journal line: ".concat(line));
        }
        int secondSpace = line.indexOf(32, firstSpace + 1);
        String name;
        if (secondSpace == -1) {
            name = line.substring(firstSpace + 1);
            if (firstSpace == 6 && line.startsWith(StringLookup.lookupStringFlagged("1428"))) {
                lruEntries.remove(name);
                return;
            }
        } else {
            name = line.substring(firstSpace + 1, secondSpace);
        }
        // Every line other than a drop creates the entry if it is absent; e.g. "CLEAN k 12" with
        // valueCount 1 creates k, stores length 12 and marks it readable.
        CacheEntry v = (CacheEntry) lruEntries.get(name);
        if (v == null) {
            v = new CacheEntry(name, valueCount, directory);
            lruEntries.put(name, v);
        }

        if (secondSpace != -1 && firstSpace == 5 && line.startsWith("CLEAN")) {
            String[] parts = line.substring(secondSpace + 1).split(" ");
            v.readable = true;
            v.currentEditor = null;
            if (parts.length != v.valueCount) {
                throw new IOException("unexpected journal line: " + Arrays.toString(parts));
            }
            int i = 0;
            try {
                while (i < parts.length) {
                    v.lengths[i] = Long.parseLong(parts[i]);
                    i++;
                }
            } catch (NumberFormatException e) {
                throw new IOException("unexpected journal line: " + Arrays.toString(parts));
            }
        } else if (secondSpace == -1 && firstSpace == 5 && line.startsWith("DIRTY")) {
            // An editor still set after replay marks an edit that had no later CLEAN or drop line;
            // processJournal discards such entries.
            v.currentEditor = new CacheEditor(this, v);
        } else if (secondSpace != -1 || firstSpace != 4 || !line.startsWith("READ")) {
            throw new IOException("unexpected journal line: ".concat(line));
        }
    }

    /**
     * Writes a compact journal to journal.tmp holding the header and one line per entry, DIRTY
     * while an editor is active and CLEAN with lengths otherwise. It then swaps the files: the
     * current journal becomes the backup, the temp file becomes the journal, the backup is
     * deleted, and an appending writer is reopened.
     */
    public final void rebuildJournal() throws IOException {
        synchronized (this) {
            Writer w = this.writer;
            if (w != null) {
                w.close();
            }

            // try-with-resources closes and flushes the temp writer before any rename.
            try (BufferedWriter tmpWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journalFileTmp), CacheUtil.ASCII))) {

                // Header order matters because readJournal compares these lines one by one: magic,
                // format version 1, appVersion, valueCount, then a looked-up string and a newline.
                tmpWriter.write(StringLookup.lookupStringFlagged("1429"));
                tmpWriter.write("\n");
                tmpWriter.write("1");
                tmpWriter.write("\n");
                tmpWriter.write(Integer.toString(appVersion));
                tmpWriter.write("\n");
                tmpWriter.write(Integer.toString(valueCount));
                tmpWriter.write(StringLookup.lookupStringFlagged("1430"));
                tmpWriter.write("\n");

                for (Object obj : lruEntries.values()) {
                    CacheEntry v = (CacheEntry) obj;

                    StringBuilder sb;
                    if (v.currentEditor != null) {
                        tmpWriter.write("DIRTY " + v.key + "\n");
                    } else {
                        sb = new StringBuilder();

                        sb.append("CLEAN ").append(v.key);
                        StringBuilder timestamps = new StringBuilder();
                        // Each number appended here is a value file length in bytes, one
                        // space-separated number per value.
                        for (long timestamp : v.lengths) {
                            timestamps.append(' ').append(timestamp);
                        }
                        sb.append(timestamps.toString());
                        sb.append('\n');
                        tmpWriter.write(sb.toString());
                    }
                }
            }

            // The old journal is kept as a backup until the temp rename succeeds. A crash between
            // steps therefore leaves either a journal or a lone backup, which open renames back.
            if (journalFile.exists()) {
                File journalFile2 = journalFile;
                File journalFileBackup2 = journalFileBackup;
                if (journalFileBackup2.exists() && !journalFileBackup2.delete()) {
                    throw new IOException();
                }
                if (!journalFile2.renameTo(journalFileBackup2)) {
                    throw new IOException();
                }
            }

            if (!journalFileTmp.renameTo(journalFile)) {
                throw new IOException();
            }
            journalFileBackup.delete();
            // Append mode keeps new lines after the rebuilt content.
            writer =
                    new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(journalFile, true), CacheUtil.ASCII));
        }
    }

    /**
     * Finishes an edit. On success it renames each dirty file over its clean file and adjusts size
     * by the length difference; on failure it deletes the dirty files. It then writes a CLEAN line
     * if the entry is or becomes readable, or else a REMOVE line and drops the entry. Finally it
     * flushes the journal and schedules cleanup when size exceeds maxSize or compaction is due.
     */
    public static void completeEdit(DiskLruCache diskLruCache, CacheEditor editor, boolean success)
            throws IOException {
        synchronized (diskLruCache) {
            CacheEntry v = editor.entry;
            // Only the editor currently registered on the entry may complete it, so a stale or
            // repeated completion throws, because currentEditor is null by then.
            if (v.currentEditor != editor) {
                throw new IllegalStateException();
            }
            // A first commit must write every value. An index that was never written aborts the
            // edit and throws, while a written index whose dirty file is missing aborts silently.
            if (success && !v.readable) {
                for (int i = 0; i < diskLruCache.valueCount; i++) {
                    if (!editor.written[i]) {
                        completeEdit(editor.cache, editor, false);
                        throw new IllegalStateException(
                                "Newly created entry didn't create value for index " + i);
                    }
                    if (!v.getDirtyFile(i).exists()) {
                        completeEdit(editor.cache, editor, false);
                        return;
                    }
                }
            }

            for (int i2 = 0; i2 < diskLruCache.valueCount; i2++) {
                File dirty = v.getDirtyFile(i2);
                if (!success) {
                    if (dirty.exists() && !dirty.delete()) {
                        throw new IOException();
                    }
                } else {
                    if (dirty.exists()) {
                        File clean = new File(v.directory, v.key + "." + i2);
                        dirty.renameTo(clean);
                        long oldLength = v.lengths[i2];
                        long newLength = clean.length();
                        v.lengths[i2] = newLength;
                        // e.g. replacing a 300-byte value with a 500-byte one raises size by 200.
                        diskLruCache.size = diskLruCache.size - oldLength + newLength;
                    }
                }
            }

            diskLruCache.redundantOpCount++;
            v.currentEditor = null;
            // An already readable entry stays readable after a failed edit and keeps its old clean
            // files and lengths.
            if (v.readable || success) {
                v.readable = true;
                StringBuilder line = new StringBuilder("CLEAN ").append(v.key);
                StringBuilder lengths = new StringBuilder();
                for (long length : v.lengths) {
                    lengths.append(' ');
                    lengths.append(length);
                }
                diskLruCache.writer.write(line.append(lengths.toString()).append('\n').toString());
                if (success) {
                    diskLruCache.recordedEdits += 1;
                }
            } else {
                diskLruCache.lruEntries.remove(v.key);
                diskLruCache.writer.write("REMOVE " + v.key + "\n");
            }

            diskLruCache.writer.flush();

            // Exceeding maxSize only submits the background task; this call itself evicts nothing.
            if (diskLruCache.size > diskLruCache.maxSize || diskLruCache.needsCompaction()) {
                diskLruCache.executor.submit(diskLruCache.cleanupRunnable);
            }
        }
    }

    /**
     * Runs after readJournal. It deletes a leftover temp journal and adds each settled entry's
     * lengths into size. For each entry still marked with an editor, it deletes both clean and
     * dirty files and drops the entry, since no CLEAN line confirmed that edit.
     */
    public final void processJournal() throws IOException {
        File tmp = this.journalFileTmp;
        if (tmp.exists() && !tmp.delete()) {
            throw new IOException();
        }
        Iterator iterator = lruEntries.values().iterator();
        while (iterator.hasNext()) {
            CacheEntry v = (CacheEntry) iterator.next();
            if (v.currentEditor == null) {
                int i = 0;
                for (; i < valueCount; i++) {
                    size += v.lengths[i];
                }
            } else {
                v.currentEditor = null;
                for (int i = 0; i < valueCount; i++) {
                    File oldClean = new File(v.directory, v.key + "." + i);
                    if (oldClean.exists() && !oldClean.delete()) {
                        throw new IOException();
                    }
                    File dirty = v.getDirtyFile(i);
                    if (dirty.exists() && !dirty.delete()) {
                        throw new IOException();
                    }
                }
                // Removing through the iterator avoids ConcurrentModificationException while
                // walking the map.
                iterator.remove();
            }
        }
    }

    /**
     * Checks the five header lines against the expected magic, version 1, appVersion, valueCount
     * and an empty line. It then replays lines until the reader signals end of input with
     * EOFException, which is the loop's only normal exit.
     */
    public final void readJournal() {
        try {
            LineReader reader = new LineReader(
                    new FileInputStream(journalFile), CacheUtil.ASCII);
            try {
                String magic = reader.readLine();
                String version = reader.readLine();
                String appVer = reader.readLine();
                String valCount = reader.readLine();
                String blank = reader.readLine();

                if (!StringLookup.lookupStringFlagged("1427").equals(magic)
                        || !"1".equals(version)
                        || !Integer.toString(appVersion).equals(appVer)
                        || !Integer.toString(valueCount).equals(valCount)
                        || !"".equals(blank)) {
                    throw new IOException(
                            "unexpected journal header: ["
                                    + magic + ", " + version + ", " + valCount + ", " + blank + "]");
                }
                int lineCount = 0;
                try {
                    while (true) {
                        processJournalLine(reader.readLine());
                        lineCount++;
                    }
                } catch (EOFException e) {
                    // Counts lines beyond one per surviving entry; e.g. 10 lines leaving 4 entries
                    // gives 6.
                    redundantOpCount = lineCount - lruEntries.size();
                    // When reader.end is -1 the journal is rebuilt from lruEntries; otherwise an
                    // appending writer resumes after the existing lines.
                    if (reader.end == -1) {
                        rebuildJournal();
                    } else {
                        writer =
                                new BufferedWriter(
                                        new OutputStreamWriter(
                                                new FileOutputStream(journalFile, true), CacheUtil.ASCII));
                    }
                }
            } finally {
                // Close failures other than RuntimeException are swallowed so they don't replace
                // the replay's own result or exception.
                try {
                    reader.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes each value file of an idle entry, subtracts its length from size, journals REMOVE
     * and drops the entry. Unknown keys and entries under edit are left alone without error. A
     * file that exists but cannot be deleted throws IOException, and files at earlier indexes may
     * already be gone by then.
     */
    public final void remove(String key) throws IOException {
        synchronized (this) {
            if (writer == null) {
                throw new IllegalStateException("cache is closed");
            }
            if (!KEY_PATTERN.matcher(key).matches()) {
                throw new IllegalArgumentException(
                        "keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
            }
            CacheEntry v = (CacheEntry) lruEntries.get(key);
            if (v == null || v.currentEditor != null) {
                return;
            }
            for (int i = 0; i < valueCount; i++) {
                File file = new File(v.directory, v.key + "." + i);
                // A file that is already missing still counts as removed, so its recorded length
                // is subtracted too.
                if (!file.exists() || file.delete()) {
                    size -= v.lengths[i];
                    v.lengths[i] = 0;
                } else {
                    throw new IOException(StringLookup.lookupStringFlagged("1431") + file);
                }
            }
            redundantOpCount++;
            writer.append("REMOVE " + key + "\n");
            lruEntries.remove(key);
            if (needsCompaction()) {
                executor.submit(cleanupRunnable);
            }
        }
    }

    /**
     * Registers a new CacheEditor on the entry, creating the entry if absent. It flushes a journal
     * line for the key before returning, so an edit that never completes is visible on replay.
     * Returns null while another editor is active, so each entry has at most one editor at a time.
     */
    public final CacheEditor edit(String key) throws IOException {
        synchronized (this) {
            if (writer == null) {
                throw new IllegalStateException("cache is closed");
            }
            if (!KEY_PATTERN.matcher(key).matches()) {
                throw new IllegalArgumentException(
                        "keys must match regex [a-z0-9_-]{1,120}: \"" + key + "\"");
            }
            CacheEntry v = (CacheEntry) lruEntries.get(key);
            if (v == null) {
                v = new CacheEntry(key, valueCount, directory);
                lruEntries.put(key, v);
            } else {
                if (v.currentEditor != null) {
                    return null;
                }
            }

            CacheEditor editor = new CacheEditor(this, v);
            v.currentEditor = editor;

            writer.write(StringLookup.lookupStringFlagged("1425") + key + '\n');
            writer.flush();
            return editor;
        }
    }

    /**
     * Requires at least 2000 redundant lines and at least as many redundant lines as entries; e.g.
     * 2500 redundant lines with 3000 entries does not qualify.
     */
    public final boolean needsCompaction() {
        int i = redundantOpCount;
        return i >= 2000 && i >= lruEntries.size();
    }

    /**
     * If only the backup exists it is renamed to journal; if both exist the backup is deleted. An
     * existing journal is replayed. On IOException the partly loaded cache aborts open edits,
     * trims to maxSize and closes, then the directory contents are deleted and a fresh empty cache
     * with a new journal is returned.
     */
    public static DiskLruCache open(File directory) throws IOException {
        File backupFile = new File(directory, "journal.bkp");
        if (backupFile.exists()) {
            File journalFile = new File(directory, "journal");
            if (journalFile.exists()) {
                backupFile.delete();
            } else if (!backupFile.renameTo(journalFile)) {
                throw new IOException();
            }
        }

        DiskLruCache cache = new DiskLruCache(directory);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
                return cache;
            } catch (IOException journalIsCorrupt) {
                BrazeLogger.w(
                        TAG,
                        "DiskLruCache " + directory + " is corrupt: " + journalIsCorrupt.getMessage() + StringLookup.lookupStringFlagged("1424"));
                synchronized (cache) {
                    // writer stays null if readJournal failed before opening it, in which case
                    // this cleanup is skipped.
                    if (cache.writer != null) {
                        // Copies the values first because completeEdit can remove entries from
                        // lruEntries during the loop.
                        for (CacheEntry v : new ArrayList<CacheEntry>(cache.lruEntries.values())) {
                            CacheEditor editor = v.currentEditor;
                            if (editor != null) {
                                completeEdit(editor.cache, editor, false);
                            }
                        }

                        // Iteration runs least recently used first, so the oldest entries are
                        // evicted until size fits.
                        while (cache.size > cache.maxSize) {
                            cache.remove((String) ((Map.Entry) cache.lruEntries.entrySet().iterator().next()).getKey());
                        }
                        cache.writer.close();
                        cache.writer = null;
                    }
                }

                CacheUtil.deleteContents(cache.directory);
            }
        }

        // mkdirs covers both a first run and a directory just emptied after corruption.
        directory.mkdirs();

        DiskLruCache newCache = new DiskLruCache(directory);
        newCache.rebuildJournal();
        return newCache;
    }

    /**
     * Fixes appVersion and valueCount at 1 and maxSize at 50 MiB (52,428,800 bytes). writer stays
     * null until readJournal or rebuildJournal opens it, so the other methods treat the cache as
     * closed until then.
     */
    public DiskLruCache(File directory) {
        this.directory = directory;
        int i = 1;
        appVersion = 1;
        journalFile = new File(directory, "journal");
        journalFileTmp = new File(directory, "journal.tmp");
        journalFileBackup = new File(directory, StringLookup.lookupStringFlagged("1423"));
        valueCount = i;
        maxSize = 50 * 1024 * 1024;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
