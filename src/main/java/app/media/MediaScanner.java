package app.media;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

import app.camera.MimeTypeUtils;
import app.entity.MediaExtraInfo;
import app.util.MediaUtils;
import app.util.VersionUtils;

/**
 * Builds LocalMedia entries for the plain files directly inside one directory, filtered by the
 * current PictureSelectionConfig.
 */
public final class MediaScanner {

    /**
     * Returns null for an empty path, and an empty list when the path does not exist or cannot be
     * listed.
     */
    public static ArrayList<LocalMedia> scanMedia(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        ArrayList<LocalMedia> media = new ArrayList<>();
        File file = new File(path);
        if (file.exists()) {
            // Subdirectories are skipped, not searched, so nested files are never returned.
            File[] images = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    boolean isDirectory = pathname.isDirectory();
                    return !isDirectory;
                }
            });
            if (images == null) {
                return media;
            }
            PictureSelectionConfig config = PictureSelectionConfig.e();
            // If MD5 is unavailable, mDigest stays null and ids fall back to modification time in
            // seconds.
            MessageDigest mDigest = null;
            try {
                mDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            for (File f : images) {
                String pathMime = MediaUtils.getMimeType(f.getAbsolutePath());
                // any choose mode other than 1, 2 or 3 accepts every file
                boolean sIn = true;
                int type = config.h;
                if (type == 1) {
                    sIn = MimeTypeUtils.isImage(pathMime);
                } else if (type == 2) {
                    sIn = MimeTypeUtils.isVideo(pathMime);
                } else if (type == 3) {
                    sIn = MimeTypeUtils.isAudio(pathMime);
                }
                if (!sIn) {
                    continue;
                }
                // When W is non-empty, the file's mime type must be one of its entries.
                if (config.W != null && config.W.size() > 0
                        && !config.W.contains(pathMime)) {
                    continue;
                }
                if (!config.K && MimeTypeUtils.isGif(pathMime)) {
                    continue;
                }
                // 资源文件
                String absolutePath = f.getAbsolutePath();
                long size = f.length();
                long id;
                if (mDigest != null) {
                    // digest() resets the digest, so each id depends only on this file's path: the
                    // low 64 bits of the path's MD5.
                    mDigest.update(absolutePath.getBytes());
                    id = new BigInteger(1, mDigest.digest()).longValue();
                } else {
                    // In this fallback, two files modified in the same second share an id.
                    id = f.lastModified() / 1000;
                }
                // Derived from the directory name, so every entry from one scan has the same
                // bucket id.
                long bucketId = MimeTypeUtils.toBucketId(file.getName().hashCode());
                long lastModified = f.lastModified() / 1000;
                long duration = 0;
                int width = 0, height = 0;
                if (MimeTypeUtils.isVideo(pathMime)) {
                    MediaExtraInfo size1 = MediaUtils.getVideoInfo(context, absolutePath);
                    width = size1.width;
                    height = size1.height;
                    duration = size1.duration;
                } else if (MimeTypeUtils.isAudio(pathMime)) {
                    MediaExtraInfo size1 = MediaUtils.getAudioInfo(context, absolutePath);
                    width = size1.width;
                    height = size1.height;
                    duration = size1.duration;
                } else {
                    MediaExtraInfo size1 = MediaUtils.getImageInfo(context, absolutePath);
                    width = size1.width;
                    height = size1.height;
                }
                // Video and audio must have a non-zero duration and a positive size. Each of the y
                // and x duration bounds applies only when it is above 0. Images skip all these
                // checks.
                if (MimeTypeUtils.isVideo(pathMime) || MimeTypeUtils.isAudio(pathMime)) {
                    if (config.y > 0 && duration < config.y) {
                        continue;
                    }
                    if (config.x > 0 && duration > config.x) {
                        continue;
                    }
                    if (duration == 0) {
                        continue;
                    }
                    if (size <= 0) {
                        continue;
                    }
                }

                LocalMedia image = LocalMedia.m(id, absolutePath, absolutePath, f.getName(), file.getName(),
                        duration, config.h, pathMime, width, height, size, bucketId, lastModified);
                // From Android Q on, n holds the absolute path; below Q it is cleared to null.
                if (VersionUtils.isAndroidQ()) {
                    image.n = absolutePath;
                } else {
                    image.n = null;
                }
                media.add(image);
            }
        }
        return media;
    }

    /**
     * Returns null when the scan gives null or no entries. Otherwise the folder holds every entry,
     * and its fields come from the first entry after sorting.
     */
    public static LocalMediaFolder buildFolder(Context context, String path) {
        ArrayList<LocalMedia> media = scanMedia(context, path);
        LocalMediaFolder folder = null;
        if (media != null && media.size() > 0) {
            Collections.sort(media, com.google.android.exoplayer2.trackselection.a_2.j);
            LocalMedia f = media.get(0);
            folder = new LocalMediaFolder();
            folder.i = f.G;
            folder.j = f.i;
            folder.k = f.t;
            folder.h = f.H;
            folder.l = media.size();
            folder.n = media;
        }
        return folder;
    }

}
