/*
 * Tests of FileUtils' image and Base64 helpers under Robolectric with native graphics, so Bitmap
 * encoding, decoding and pixel reads behave as on a device. Source images are solid red PNGs
 * written into a TemporaryFolder. Results are decoded back and checked by size, pixel colour or
 * sameAs. A fake ContentProvider registered under the authority "media" answers the lookup
 * getPhotoPath makes for content URIs.
 */
package com.example.a14409.overtimerecord.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileUtilsTest {
    /**
     * Created fresh for each test and deleted afterwards, so tests can write files freely.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static Bitmap red(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Pure red, so a pixel from the middle keeps a high red channel even after lossy JPEG
        // encoding.
        b.eraseColor(Color.RED);
        return b;
    }

    private String imageFile(int w, int h) throws Exception {
        // Writes a w by h red PNG and returns its path. PNG is lossless, so FileUtils reads
        // exactly red pixels.
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            red(w, h).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** MediaStore as the gallery answers: one row holding the file path. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort order are ignored, and every answer has the single DATA
         * column.
         */
        @Override public Cursor query(Uri u, String[] proj, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (!u.getLastPathSegment().equals("0")) { // no image 0
                // The path is built from the last segment: .../media/42 becomes
                // /sdcard/DCIM/42.jpg, which the test expects back.
                c.addRow(new Object[]{"/sdcard/DCIM/" + u.getLastPathSegment() + ".jpg"});
            }
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void imageFileBecomesScaledBase64JpegThatDecodesBack() throws Exception {
        // From a 2000 by 1000 source, the long side goes 2000, 1000, 500, a factor of 4. The
        // height shrinks by the same factor, 1000 to 250.
        String base64 = FileUtils.PathToBase64String(imageFile(2000, 1000));
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the output is JPEG even though the input
        // was PNG.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        Bitmap back = FileUtils.base64StrToBitmap(base64);
        assertEquals(500, back.getWidth());   // long side halved until it is at most 800
        assertEquals(250, back.getHeight());
        // The centre pixel (250,125) of the shrunk image. Because JPEG is lossy, only a red
        // channel above 200 is required.
        assertTrue(Color.red(back.getPixel(250, 125)) > 200);
        // An empty path gives an empty string rather than an exception.
        assertEquals("", FileUtils.PathToBase64String(""));
    }

    @Test
    public void bitmapRoundTripsThroughBase64() {
        Bitmap b = red(30, 20);
        // One blue pixel at (3,4) makes sameAs fail if the round trip loses or moves any pixel, so
        // the round trip must be exact.
        b.setPixel(3, 4, Color.BLUE);
        assertTrue(b.sameAs(FileUtils.base64StrToBitmap(FileUtils.bitmapToString(b))));
    }

    @Test
    public void base64BecomesFileReplacingWhatWasThere() throws Exception {
        File f = tmp.newFile();
        // The old content is longer than the new one, so a write that does not truncate the file
        // would leave a tail and fail the check.
        Files.write(f.toPath(), "an older, longer content".getBytes());
        FileUtils.decoderBase64File(FileUtils.StringToBase64String("加班 8h"), f.getPath());
        assertEquals("加班 8h", new String(Files.readAllBytes(f.toPath())));
        // A path that does not exist yet must be created.
        File fresh = new File(tmp.getRoot(), "new.txt");
        FileUtils.decoderBase64File(FileUtils.StringToBase64String("x"), fresh.getPath());
        assertEquals("x", new String(Files.readAllBytes(fresh.toPath())));
    }

    @Test
    public void photoFileNameIsTheCurrentTime() {
        // The fields are fixed width and ordered from year to second, so string order matches time
        // order. The name must therefore fall between the stamps taken just before and just after
        // the call.
        SimpleDateFormat f = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        String before = f.format(new Date()) + ".jpg";
        String name = FileUtils.getPhotoFileName();
        String after = f.format(new Date()) + ".jpg";
        assertTrue(name, name.compareTo(before) >= 0 && name.compareTo(after) <= 0);
    }

    @Test
    public void photoPathIsTheUriPathForJpgAndPngElseAskedOfMediaStore() {
        // The set-up Activity supplies the ContentResolver used for content URIs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The upper-case .JPG ending must still count, and the dot in the folder a.b must not be
        // taken for the extension.
        assertEquals("/sdcard/a.b/IMG_1.JPG", FileUtils.getPhotoPath(activity,
                new Intent().setData(Uri.fromFile(new File("/sdcard/a.b/IMG_1.JPG")))));
        assertEquals("/sdcard/shot.png", FileUtils.getPhotoPath(activity,
                new Intent().setData(Uri.parse("file:///sdcard/shot.png"))));

        // The fake provider is registered only from here on. Segment 42 gets a row, while segment
        // 0 gets an empty cursor, which must give null.
        Robolectric.setupContentProvider(Gallery.class, "media");
        assertEquals("/sdcard/DCIM/42.jpg", FileUtils.getPhotoPath(activity,
                new Intent().setData(Uri.parse("content://media/external/images/media/42"))));
        assertEquals(null, FileUtils.getPhotoPath(activity,
                new Intent().setData(Uri.parse("content://media/external/images/media/0"))));
    }

    @Test
    public void picListSkipsOnlyATrailingEmptyEntry() throws Exception {
        String a = imageFile(40, 30);
        // The input is [a, "", a, ""]. The inner empty entry is kept as "", the trailing one is
        // dropped, leaving three entries, and the same file encodes to the same string both times.
        ArrayList<String> out = FileUtils.picListToString(new ArrayList<>(Arrays.asList(a, "", a, "")));
        assertEquals(3, out.size());
        assertEquals(40, FileUtils.base64StrToBitmap(out.get(0)).getWidth());
        assertEquals("", out.get(1));
        assertEquals(out.get(0), out.get(2));
        // A list with no trailing empty entry keeps all its entries.
        assertEquals(1, FileUtils.picListToString(new ArrayList<>(Arrays.asList(a))).size());
    }

    @Test
    public void saveBitmapReplacesTheFileWithThePng() throws Exception {
        File f = tmp.newFile();
        // The file starts as 5000 zero bytes, which saveBitmap must replace with the PNG.
        Files.write(f.toPath(), new byte[5000]);
        Bitmap b = red(12, 7);
        FileUtils.saveBitmap(f.getPath(), b);
        byte[] png = Files.readAllBytes(f.toPath());
        // PNG is lossless, so the decoded file must match the bitmap pixel for pixel.
        assertTrue(b.sameAs(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }
}
