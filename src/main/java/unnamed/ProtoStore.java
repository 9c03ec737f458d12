/*
 * Keeps a single protobuf message in one file and serves reads and read-modify-write updates as
 * futures. Every read and update is queued on one daemon thread per store, so calls run in the
 * order they were submitted, and an update submitted after another sees that update's result.
 * readFile parses the file or falls back to the default instance. writeFile is called only from
 * update, and only when the transform changed the message.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps one proto message in a file of the app's files dir. Reads and updates run one at a time
 * on the store's own thread, so an update always starts from the last value written. With no file
 * yet, the message is its default instance.
 */
public final class ProtoStore<T extends MessageLite> {
    /**
     * Location of the message; if the parent directory is missing, it is created on the first
     * write.
     */
    private final File file;
    private final T defaultInstance;
    /**
     * Single worker that serialises all file access of this store instance.
     */
    private final ListeningExecutorService executor;

    public ProtoStore(Context context, String fileName, T defaultInstance) {
        this(new File(context.getFilesDir(), fileName), defaultInstance);
    }

    public ProtoStore(File file, T defaultInstance) {
        this.file = file;
        this.defaultInstance = defaultInstance;
        // A daemon thread, so a pending read or write does not keep the JVM from exiting; the
        // thread name carries the file name.
        this.executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ProtoStore-" + file.getName());
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** The stored message. */
    public ListenableFuture<T> read() {
        // Queued behind any earlier update, so it returns the value that update wrote.
        return executor.submit(this::readFile);
    }

    /**
     * Applies transform to the stored message on the store's thread and stores what it returns.
     * transformExecutor is not used; callers pass it. The future gives the new message; a
     * transform that throws leaves the file as it was and fails the future.
     */
    public ListenableFuture<T> update(Function<T, T> transform, Executor transformExecutor) {
        return executor.submit(() -> {
            T current = readFile();
            T updated = transform.apply(current);
            // Compared with the message's equals; resetting a count that is already 0 gives an
            // equal message and writes nothing.
            if (!updated.equals(current)) {
                writeFile(updated);
            }
            return updated;
        });
    }

    @SuppressWarnings("unchecked")
    private T readFile() throws IOException {
        // A missing file is not an error: the default instance is returned until the first write
        // creates the file.
        if (!file.exists()) {
            return defaultInstance;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The default instance's parser builds a message of that same class, which is why the
            // unchecked cast holds.
            return (T) defaultInstance.getParserForType().parseFrom(in);
        }
    }

    /** Writes a temporary file next to the store, then renames it over the old one. */
    private void writeFile(T message) throws IOException {
        File dir = file.getParentFile();
        // mkdirs returns false when the directory already exists, so isDirectory is tested first
        // to avoid throwing in that case.
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Unable to create directory " + dir);
        }
        // Written beside the target so the rename stays within one directory; the old file is not
        // touched until the rename.
        File tmp = new File(dir, file.getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            message.writeTo(out);
        }
        // renameTo reports failure by returning false, so that is turned into an IOException that
        // fails the update's future.
        if (!tmp.renameTo(file)) {
            throw new IOException("Unable to rename " + tmp + " to " + file);
        }
    }
}
