package com.calreren.ztb;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's photo gallery (the MediaStore provider Robolectric lacks): the pictures put here
 * are listed to media queries and opened by their content:// uri, as a phone's gallery does.
 */
public class Gallery extends ContentProvider {

    /**
     * Shared by every method and every query. The list position fixes each picture's id, so the
     * order given to install decides which id each file gets.
     */
    private static final List<File> PICTURES = new ArrayList<>();

    /** Registers the gallery with the pictures given (a fresh list for each test). */
    public static void install(File... pictures) {
        // Clearing first means each install replaces the earlier gallery rather than adding to it.
        PICTURES.clear();
        for (File picture : pictures) {
            PICTURES.add(picture);
        }
        // Registering under the media authority sends the app's media queries and file opens to
        // this class.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Read through the resolver's own streams: Robolectric cannot close a provider's file
        // descriptors under the Java module rules.
        for (int i = 0; i < PICTURES.size(); i++) {
            File picture = PICTURES.get(i);
            // Builds the same id-suffixed uri that query reports as _id and openFile parses. For
            // example, the first picture becomes .../images/media/1.
            Uri uri = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1);
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(uri, () -> {
                        try {
                            return new java.io.FileInputStream(picture);
                        } catch (FileNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    });
        }
    }

    /**
     * The user taps target, which opens the picker, and picks photo there, as the only picture of
     * the gallery: its check box, then 完成.
     */
    public static void pick(AppDriver driver, String target, File photo) {
        install(photo);
        driver.click(target);
        // Waits for the picker to load before ticking the check box. Later settles give the picker
        // time to close.
        driver.settle(1500);
        driver.click("btnCheck");
        driver.settle(400);
        driver.click("ps_tv_complete");
        driver.settle(800);
    }

    /** A PNG photo of one colour with a square of another, written to file. */
    public static File photo(File file, int background, int square) throws Exception {
        // These dimensions match the width and height that value reports, so the picker's metadata
        // agrees with the decoded image.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(square);
        // Draws a 100×100 square centred in the 400×300 picture.
        canvas.drawRect(150, 100, 250, 200, paint);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A photo of a page showing a QR code of that content: the code on white, with a margin. */
    public static File qr(File file, String content) throws Exception {
        // Encodes the content as a 300×300 QR matrix, leaving the caller to add the white margin.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(content, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 360, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 360; y++) {
            for (int x = 0; x < 360; x++) {
                // Pixels inside the 30-pixel border read the matrix shifted by 30. For example,
                // pixel (30,30) reads matrix (0,0), and everything outside the 30..329 band stays
                // white.
                boolean dark = x >= 30 && y >= 30 && x < 330 && y < 330 && matrix.get(x - 30, y - 30);
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    public static File photo(File dir, String name) throws Exception {
        // A blue picture with a white square, used when a step names a picture that does not exist
        // on disk.
        return photo(new File(dir, name), Color.rgb(47, 107, 255), Color.WHITE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, android.os.Bundle args, android.os.CancellationSignal signal) {
        // With no args, this returns every row, from offset 0 with no limit.
        int offset = args == null ? 0 : args.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET, 0);
        int limit = args == null ? Integer.MAX_VALUE : args.getInt(android.content.ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
        // Builds the full listing first, then copies only the requested window into a new cursor.
        Cursor all = query(uri, projection, (String) null, null, null);
        String[] columns = all.getColumnNames();
        MatrixCursor page = new MatrixCursor(columns);
        // The long addition keeps offset + MAX_VALUE from overflowing when no limit is given.
        for (int i = offset; i < Math.min(all.getCount(), offset + (long) limit); i++) {
            all.moveToPosition(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // Integer columns are copied as longs and everything else as strings, so each
                // value keeps its cursor type.
                row[c] = all.getType(c) == Cursor.FIELD_TYPE_INTEGER ? (Object) all.getLong(c) : all.getString(c);
            }
            page.addRow(row);
        }
        all.close();
        return page;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Walks the list from the end, so the picture installed last is listed first.
        for (int i = PICTURES.size() - 1; i >= 0; i--) {
            File file = PICTURES.get(i);
            // When the uri ends in a numeric id, only the picture with that id matches. A uri
            // without an id lists all pictures.
            if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") && Long.parseLong(uri.getLastPathSegment()) != i + 1) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                row[c] = value(columns[c], i + 1, file);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, long id, File file) {
        // Strips an alias and parentheses so computed columns still match a case. For example,
        // "COUNT(*) AS count" becomes "count".
        switch (column.replaceAll(".* AS ", "").replace("(", "").replace(")", "")) {
            case "_id":
                return id;
            case "_data":
                return file.getAbsolutePath();
            case "mime_type":
                return "image/png";
            case "media_type":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "width":
                return 400;
            case "height":
                return 300;
            case "duration":
            case "orientation":
                return 0;
            case "_size":
                return file.length();
            case "bucket_id":
                return 1L;
            case "bucket_display_name":
                return "Camera";
            case "_display_name":
                return file.getName();
            case "date_added":
            case "date_modified":
                // Converts milliseconds to seconds, the unit the date columns hold.
                return file.lastModified() / 1000;
            case "count":
                // Reports the whole gallery size, whatever id the uri names.
                return PICTURES.size();
            default:
                // Any column not listed here comes back as null.
                return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Maps the uri's id back to its list index, so id 1 opens PICTURES.get(0). A last segment
        // that is not a number makes parseInt throw.
        int index = Integer.parseInt(uri.getLastPathSegment()) - 1;
        if (index < 0 || index >= PICTURES.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(PICTURES.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every picture here is a PNG, so the type is always the same whatever the uri.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The gallery is read-only, so inserts, deletes and updates change nothing.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
