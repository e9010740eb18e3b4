package com.telbelia.sdb;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Stands in for the phone's media store (the system's provider under the authority "media"): one table of the files
 * it knows, with the MediaStore columns that apps query (PictureSelector's album, a picker's pick), read through
 * content://media/VOLUME/file, .../images/media, .../video/media and .../audio/media, each row also by its id; a
 * row's file opens by its uri. Apps insert, update and delete rows as on a phone (a camera app's output).
 * {@link #photo} is what a person's camera adds: a small picture, saved under Pictures and entered in the store.
 */
public class PhoneMediaStore extends ContentProvider {
    private static final int IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
    private static final int AUDIO = MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
    private static final int VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " mime_type TEXT, media_type INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, width INTEGER DEFAULT 0,"
                + " height INTEGER DEFAULT 0, orientation INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT, relative_path TEXT,"
                + " volume_name TEXT DEFAULT 'external_primary', is_pending INTEGER DEFAULT 0)");
        return true;
    }

    /** The media type that a uri's path names: .../images/media is images, .../file is every type (0). */
    private static int type(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "";
        return kind.equals("images") ? IMAGE : kind.equals("video") ? VIDEO : kind.equals("audio") ? AUDIO : 0;
    }

    /** The row id at the end of an item's uri, or -1 for a whole table. */
    private static long id(Uri uri) {
        List<String> path = uri.getPathSegments();
        String last = path.isEmpty() ? "" : path.get(path.size() - 1);
        return last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    private static String where(Uri uri, String selection) {
        StringBuilder where = new StringBuilder();
        if (type(uri) != 0) {
            where.append("media_type=").append(type(uri));
        }
        if (id(uri) >= 0) {
            where.append(where.length() > 0 ? " AND " : "").append("_id=").append(id(uri));
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(where.length() > 0 ? " AND " : "").append('(').append(selection).append(')');
        }
        return where.length() > 0 ? where.toString() : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String sortOrder, String limit) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        Cursor cursor = builder.query(db, projection, where(uri, selection), args, null, null, sortOrder, limit);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** The query that apps make from Android 11 on: selection, order and page in a bundle. */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancellationSignal) {
        if (args == null) {
            return select(uri, projection, null, null, null, null);
        }
        String limit = args.getString("android:query-arg-sql-limit");
        if (limit == null && args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " OFFSET " + args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        return select(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    @Override
    public String getType(Uri uri) {
        if (id(uri) < 0) {
            return type(uri) == IMAGE ? "vnd.android.cursor.dir/image" : type(uri) == VIDEO ? "vnd.android.cursor.dir/video"
                    : type(uri) == AUDIO ? "vnd.android.cursor.dir/audio" : null;
        }
        try (Cursor cursor = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** A new row; where the app gives no _data, its file goes under RELATIVE_PATH (Pictures/ for images) by its name. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000;
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null) {
            name = "media_" + System.currentTimeMillis();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            String relative = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = new File(Environment.getExternalStorageDirectory(), relative != null ? relative
                    : type(uri) == VIDEO ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            row.put(MediaStore.MediaColumns.DATA, new File(dir, name).getPath());
        }
        File parent = new File(row.getAsString(MediaStore.MediaColumns.DATA)).getParentFile();
        row.put("media_type", type(uri) != 0 ? type(uri) : row.containsKey("media_type") ? row.getAsInteger("media_type") : 0);
        row.put("bucket_id", parent.getPath().toLowerCase().hashCode());
        row.put("bucket_display_name", parent.getName());
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        for (String date : new String[] {"date_added", "date_modified"}) {
            if (!row.containsKey(date)) {
                row.put(date, now);
            }
        }
        if (!row.containsKey("datetaken")) {
            row.put("datetaken", now * 1000);
        }
        long id = db.insert("files", null, row);
        Uri item = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(item, null);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (id(uri) < 0 || !cursor.moveToFirst()) {
                throw new FileNotFoundException("no media " + uri);
            }
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * A small picture as a phone's camera would add it: 320x240, a solid colour of its number's with a lighter
     * square in the middle, saved as JPEG under Pictures/ as photo-N.jpg and entered in the media store. Returns its
     * name.
     */
    public static String photo(Context context) {
        ContentResolver resolver = context.getContentResolver();
        int n;
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, null)) {
            n = cursor.getCount() + 1;
        }
        int[] colours = {Color.rgb(0x2E, 0x7D, 0x32), Color.rgb(0x15, 0x65, 0xC0), Color.rgb(0xC6, 0x28, 0x28), Color.rgb(0x6A, 0x1B, 0x9A)};
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colours[(n - 1) % colours.length]);
        Paint paint = new Paint();
        paint.setColor(Color.argb(160, 255, 255, 255));
        canvas.drawRect(110, 70, 210, 170, paint);
        String name = "photo-" + n + ".jpg";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("the photo can't be saved: " + e, e);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.WIDTH, bitmap.getWidth());
        row.put(MediaStore.MediaColumns.HEIGHT, bitmap.getHeight());
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return name;
    }
}
