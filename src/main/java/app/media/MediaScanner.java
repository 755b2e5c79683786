/*
 * Lists the files directly inside one folder as LocalMedia entries for the picture selector,
 * keeping only those that pass the selector's shared configuration: choose mode, mime whitelist,
 * GIF switch and, for video and audio, duration and size limits. scanMedia does the filtering and
 * reads each file's size, dimensions and duration through MediaUtils. parseLocalMedia fills one
 * LocalMedia from the values scanMedia gathers. buildFolder wraps one scan in a LocalMediaFolder
 * whose name and cover come from the first entry after sorting by added time. Subfolders are never
 * entered.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.io.File;
import java.io.FileFilter;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import app.util.VersionUtils;

public final class MediaScanner {

    /**
     * Returns null for a null or empty path. Returns an empty list when the path does not exist or
     * cannot be listed. Otherwise it returns one entry per matching regular file, in the order
     * listFiles gives them.
     */
    public static ArrayList<LocalMedia> scanMedia(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        ArrayList<LocalMedia> media = new ArrayList<>();
        File file = new File(path);
        if (file.exists()) {
            // Directories are filtered out here, so the scan stays one level deep.
            File[] images = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    boolean isDirectory = pathname.isDirectory();
                    return !isDirectory;
                }
            });
            // listFiles returns null when the path is not a directory or cannot be read, for
            // example when path names a plain file.
            if (images == null) {
                return media;
            }
            // Every filter below reads this single configuration, so it must already be registered
            // with SelectorProviders before a scan.
            SelectorConfig config = com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig();
            // The MD5 digest turns each path into a stable id; if MD5 is unavailable, ids fall
            // back to timestamps further down.
            MessageDigest mDigest = null;
            try {
                mDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            for (File f : images) {
                String pathMime = MediaUtils.getMimeTypeFromMediaUrl(f.getAbsolutePath());
                // any choose mode other than 1, 2 or 3 accepts every file
                boolean matchesMode = true;
                int type = config.chooseMode;
                if (type == 1) {
                    matchesMode = PictureMimeType.isHasImage(pathMime);
                } else if (type == 2) {
                    matchesMode = PictureMimeType.isHasVideo(pathMime);
                } else if (type == 3) {
                    matchesMode = PictureMimeType.isHasAudio(pathMime);
                }
                if (!matchesMode) {
                    continue;
                }
                // When queryOnlyList is non-empty, the file's mime type must be one of its entries.
                if (config.queryOnlyList != null && config.queryOnlyList.size() > 0
                        && !config.queryOnlyList.contains(pathMime)) {
                    continue;
                }
                // GIFs are dropped unless config.isGif is set, even when the choose mode accepts
                // images.
                if (!config.isGif && PictureMimeType.isHasGif(pathMime)) {
                    continue;
                }
                // 资源文件
                String absolutePath = f.getAbsolutePath();
                long size = f.length();
                long id;
                // digest() resets the MessageDigest, so the one instance can hash the next path
                // cleanly. BigInteger(1, ...) reads the 16 bytes as positive, and longValue keeps
                // the low 64 bits, so the id may still be negative.
                if (mDigest != null) {
                    mDigest.update(absolutePath.getBytes());
                    id = new BigInteger(1, mDigest.digest()).longValue();
                } else {
                    // The fallback id is the last-modified time in seconds.
                    id = f.lastModified() / 1000;
                }
                // The hash comes from the scanned folder's name, so every entry of one scan shares
                // this bucket id, and so do two folders with the same name.
                long bucketId = com.luck.picture.lib.utils.ValueOf.toLong(file.getName().hashCode());
                // File.lastModified is in milliseconds and is stored here in seconds, for example
                // 12345 ms becomes 12. buildFolder sorts on this value.
                long lastModified = f.lastModified() / 1000;
                long duration = 0;
                int width = 0, height = 0;
                // Only video and audio report a duration; images keep duration 0 and get only
                // width and height.
                if (PictureMimeType.isHasVideo(pathMime)) {
                    MediaExtraInfo info = MediaUtils.getVideoSize(context, absolutePath);
                    width = info.getWidth();
                    height = info.getHeight();
                    duration = info.getDuration();
                } else if (PictureMimeType.isHasAudio(pathMime)) {
                    MediaExtraInfo info = MediaUtils.getAudioSize(context, absolutePath);
                    width = info.getWidth();
                    height = info.getHeight();
                    duration = info.getDuration();
                } else {
                    MediaExtraInfo info = MediaUtils.getImageSize(context, absolutePath);
                    width = info.getWidth();
                    height = info.getHeight();
                }
                // Video and audio must have a non-zero duration and a positive size. The min
                // and max duration bounds each apply only when above 0. Images skip all these
                // checks.
                if (PictureMimeType.isHasVideo(pathMime) || PictureMimeType.isHasAudio(pathMime)) {
                    // Both bounds are compared with the duration MediaUtils reported, so they must
                    // use its unit: a minimum of 5 and a duration of 3 drop the file. Audio is
                    // held to these same bounds, despite the video names.
                    if (config.filterVideoMinSecond > 0 && duration < config.filterVideoMinSecond) {
                        continue;
                    }
                    if (config.filterVideoMaxSecond > 0 && duration > config.filterVideoMaxSecond) {
                        continue;
                    }
                    if (duration == 0) {
                        continue;
                    }
                    if (size <= 0) {
                        continue;
                    }
                }

                // The absolute path fills both path and realPath, and the scanned folder's name
                // becomes parentFolderName.
                LocalMedia image = parseLocalMedia(id, absolutePath, absolutePath, f.getName(), file.getName(),
                        duration, config.chooseMode, pathMime, width, height, size, bucketId, lastModified);
                // From Android Q on, the sandbox path is the absolute path; below Q it is null.
                if (VersionUtils.isAndroidQ()) {
                    image.setSandboxPath(absolutePath);
                } else {
                    image.setSandboxPath(null);
                }
                media.add(image);
            }
        }
        return media;
    }

    /**
     * Returns null when the scan returns null or finds nothing; otherwise the folder holds the
     * whole scan.
     */
    public static LocalMediaFolder buildFolder(Context context, String path) {
        ArrayList<LocalMedia> media = scanMedia(context, path);
        LocalMediaFolder folder = null;
        if (media != null && media.size() > 0) {
            // The sort works on the list in place, so the folder's data keeps the sorted order and
            // its first element supplies the name, cover path, mime type and bucket id.
            com.luck.picture.lib.utils.SortUtils.sortLocalMediaAddedTime(media);
            LocalMedia f = media.get(0);
            folder = new LocalMediaFolder();
            folder.setFolderName(f.getParentFolderName());
            folder.setFirstImagePath(f.getPath());
            folder.setFirstMimeType(f.getMimeType());
            folder.setBucketId(f.getBucketId());
            folder.setFolderTotalNum(media.size());
            folder.setData(media);
        }
        return folder;
    }

    /**
     * The LocalMedia factory that this loader was written against; the served PictureSelector
     * builds entries with create() and setters instead.
     */
    private static LocalMedia parseLocalMedia(long id, String path, String realPath, String fileName,
            String parentFolderName, long duration, int chooseModel, String mimeType, int width,
            int height, long size, long bucketId, long dateAdded) {
        LocalMedia media = LocalMedia.create();
        media.setId(id);
        media.setPath(path);
        media.setRealPath(realPath);
        media.setFileName(fileName);
        media.setParentFolderName(parentFolderName);
        media.setDuration(duration);
        media.setChooseModel(chooseModel);
        media.setMimeType(mimeType);
        media.setWidth(width);
        media.setHeight(height);
        media.setSize(size);
        media.setBucketId(bucketId);
        media.setDateAddedTime(dateAdded);
        return media;
    }

}
