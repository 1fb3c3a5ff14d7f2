// Stand-in for the AWS Mobile SDK for Android (com.amazonaws:aws-android-sdk-*): reaches no AWS service;
// only the members this app calls, so that its code runs. Uploads are copied into a local folder.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads files to S3 buckets. Here an upload copies the file to
 * {@code <app files dir>/s3/<bucket>/<key>} (or {@code <java.io.tmpdir>/s3/<bucket>/<key>} when
 * no context is known), on a background thread; the observer's listener is then told, on the
 * main thread, COMPLETED (or FAILED with the error).
 */
public class TransferUtility {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService COPIER = Executors.newSingleThreadExecutor();

    private final AmazonS3Client s3Client;
    private final Context context;

    public TransferUtility(AmazonS3Client s3Client, Context context) {
        this.s3Client = s3Client;
        this.context = context;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Where an upload to this bucket and key is kept.
     */
    public static File localFile(Context context, String bucket, String key) {
        File root = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(new File(new File(root, "s3"), bucket), key);
    }

    /**
     * The ACL is ignored and nothing reaches S3 in this stub. The file is copied on one shared
     * background thread to the path from localFile, whereas the real utility uploads it to the
     * bucket.
     */
    public TransferObserver upload(final String bucket, final String key, final File file,
            CannedAccessControlList cannedAcl) {
        final TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement(), file.length());
        final Context appContext = context != null ? context : (s3Client != null ? s3Client.getContext() : null);
        final Handler main = new Handler(Looper.getMainLooper());
        COPIER.execute(new Runnable() {
            @Override
            public void run() {
                Exception failure = null;
                long copied = 0;
                try {
                    File target = localFile(appContext, bucket, key);
                    File parent = target.getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                        throw new IOException("Cannot create " + parent);
                    }
                    Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    copied = target.length();
                } catch (IOException | RuntimeException e) {
                    failure = e;
                }
                final Exception error = failure;
                final long transferred = copied;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.finish(transferred, error);
                    }
                });
            }
        });
        return observer;
    }

    public static class Builder {

        private Context context;
        private AWSConfiguration awsConfiguration;
        private AmazonS3Client s3Client;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        /**
         * The awsConfiguration is dropped here, whereas the real builder reads settings such as
         * the default bucket from it.
         */
        public TransferUtility build() {
            return new TransferUtility(s3Client, context);
        }
    }
}
