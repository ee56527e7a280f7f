/*
 * Replaces the media store with FakeMedia, an in-memory SQLite table registered under the media
 * authority, then checks the photo-cleaning and big-file screens against rows and files the tests
 * create. Each test's first use of media records consent and grants permissions before the
 * provider is set up, and the database is closed after each test.
 */
package com.vellalor.phoneclear

import android.content.ContentProvider
import android.content.ContentResolver.*
import android.content.ContentValues
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.widget.ImageView
import com.vellalor.phoneclear.ui.clear.system.SystemClearPagingAdapter
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

class FakeMedia : ContentProvider() {
    val db: SQLiteDatabase = SQLiteDatabase.create(null)
        .apply { execSQL("create table f(_data text, _size integer, date_modified integer, media_type integer)") }

    fun add(f: File, size: Long, date: Long, type: Int) = db.execSQL("insert into f values(?,?,?,?)", arrayOf(f.path, size, date, type))

    /**
     * Serves only the Bundle form of query: the second path segment of a MediaStore URI picks
     * images (media_type 1) or video (media_type 3), any other collection adds no filter, and this
     * is joined with the caller's own selection by and, or left null when neither exists.
     */
    override fun query(uri: Uri, p: Array<String>?, a: Bundle?, s: CancellationSignal?) = with(a!!) {
        val sel = listOfNotNull(mapOf("images" to "media_type=1", "video" to "media_type=3")[uri.pathSegments[1]],
            getString(QUERY_ARG_SQL_SELECTION)).joinToString(" and ").ifEmpty { null }
        db.query("f", p, sel, getStringArray(QUERY_ARG_SQL_SELECTION_ARGS), null, null,
            getString(QUERY_ARG_SQL_SORT_ORDER), "${getInt(QUERY_ARG_OFFSET)},${getInt(QUERY_ARG_LIMIT)}")
    }

    /**
     * Deletes straight from the table with the caller's where clause, whatever the URI.
     */
    override fun delete(uri: Uri, w: String?, a: Array<String>?) = db.delete("f", w, a)
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun onCreate() = true
    override fun getType(uri: Uri) = null
    override fun insert(uri: Uri, v: ContentValues?) = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class SystemClearTest {
    private val dir = Environment.getExternalStorageDirectory()
    private val media by lazy { agreeAndGrant(); Robolectric.setupContentProvider(FakeMedia::class.java, "media") }

    @After
    fun close() = media.db.close()

    // Job: photo cleaning lists and shows pictures newest first, opens one, deletes a checked one from disk and the media store.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun cleansPhotos() {
        val old = putFile("$dir/DCIM/old.jpg", 100).also { media.add(it, 100, 1, 1) }
        // Only new.jpg holds a real image, so the first row's thumbnail is what the intrinsic
        // width check sees decoded.
        val new = putFile("$dir/DCIM/new.jpg", 0).also { ImageIO.write(BufferedImage(30, 20, 1), "jpg", it); media.add(it, 200, 2, 1) }
        // A video row that the photo list must leave out.
        media.add(putFile("$dir/DCIM/v.mp4", 300), 300, 3, 3)
        val a = startMain()
        tapRow(a.window.decorView, "照片清理")
        settle()
        assertTrue("照片清理" in texts(a))
        val rv = a.list()
        val paths = { (rv.adapter as SystemClearPagingAdapter).snapshot().items.map { it.path } }
        assertEquals(listOf(new.path, old.path), paths())
        assertTrue(rv.getChildAt(0).findViewById<ImageView>(R.id.img).drawable.intrinsicWidth > 0)
        rv.getChildAt(0).performClick()
        val open = shadowOf(a).nextStartedActivity
        // The view intent carries a FileProvider URI built from the file's path under external
        // storage.
        assertEquals("${Intent.ACTION_VIEW} content://com.vellalor.phoneclear.fileprovider/external/DCIM/new.jpg", "${open.action} ${open.data}")
        rv.select(0).performClick()
        idle()
        assertTrue(rv.select(0).isSelected)
        clickText(a.window.decorView, "一键清理")
        settle()
        assertFalse(new.exists())
        // Three rows become two: the photo's media-store row is gone along with its file.
        assertEquals(2L, DatabaseUtils.queryNumEntries(media.db, "f"))
        assertEquals(listOf(old.path), paths())
        assertEquals(1, rv.childCount)
    }

    // Rule: the big-file screen lists only files over 10 MB that still exist.
    @Test
    fun bigFilesOnly() {
        // setLength makes an 11 MB file without writing its content.
        val big = File("$dir/Download/big.zip").apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(11L shl 20) } }
        media.add(big, big.length(), 1, 0)
        media.add(putFile("$dir/Download/small.zip", 1000), 1000, 2, 0)
        // A row whose file does not exist, though its recorded size is over 10 MB.
        media.add(File("$dir/Download/gone.zip"), 20L shl 20, 3, 0)
        val a = startMain()
        tapRow(a.window.decorView, "大文件")
        settle()
        assertEquals(listOf("big.zip", "11.00MB"), texts(a.list()))
    }
}
