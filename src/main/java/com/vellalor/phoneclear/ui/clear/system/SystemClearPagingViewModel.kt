/*
 * Pages files of one type out of the media store. loadFiles wraps a Pager whose source asks the
 * content resolver for one slice of rows at a time, most recently modified first. It turns rows
 * whose file still exists into FileBeans and reports the offset of the next slice.
 */
package com.vellalor.phoneclear.ui.clear.system

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.vellalor.phoneclear.R
import com.vellalor.phoneclear.base.util.GlobalUtil
import com.vellalor.phoneclear.data.FileBean
import com.vellalor.phoneclear.data.FileType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SystemClearPagingViewModel : ViewModel() {
    companion object {
        // Files above 10 MB count as big files.
        const val BIG_FILE_SIZE = 10L * 1024 * 1024
    }

    val selectMap: MutableMap<Int, FileBean> = mutableMapOf()

    /**
     * Each call builds a new Pager. cachedIn keeps that flow's loaded pages in viewModelScope, so
     * collectors of the same returned flow share them until the ViewModel is cleared.
     */
    fun loadFiles(type: FileType): Flow<PagingData<FileBean>> {
        // The factory gives a fresh source on every adapter refresh.
        return Pager(PagingConfig(pageSize = 30)) { MediaPagingSource(type) }
            .flow
            .cachedIn(viewModelScope)
    }

    /**
     * Pages the media store by offset; the key is the row offset of the next page.
     */
    private class MediaPagingSource(private val type: FileType) : PagingSource<Int, FileBean>() {

        /**
         * Returning null makes every refresh start again from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, FileBean>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FileBean> {
            val offset = params.key ?: 0
            // With pageSize 30, the first load asks for 90 rows (PagingConfig's default initial
            // size of three pages) and each later load asks for 30.
            val limit = params.loadSize
            return try {
                val (list, rows) = withContext(Dispatchers.IO) { query(offset, limit) }
                // A short page means the end of the table.
                LoadResult.Page(list, null, if (rows < limit) null else offset + rows)
            } catch (e: Exception) {
                // Any failure of the query becomes an error state rather than a crash; calling
                // retry on the adapter runs load again.
                LoadResult.Error(e)
            }
        }

        private fun query(offset: Int, limit: Int): Pair<List<FileBean>, Int> {
            val uri: Uri = when (type) {
                FileType.IMAGES -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                FileType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else -> MediaStore.Files.getContentUri("external")
            }
            // Only BIG_FILE filters, keeping rows of more than 10485760 bytes; other non-media
            // types list every row of the external files table.
            val selection = if (type == FileType.BIG_FILE) "_size>?" else null
            val args = if (type == FileType.BIG_FILE) arrayOf(BIG_FILE_SIZE.toString()) else null
            // Images and videos get icon 0; every other type uses the launcher icon.
            val icon = if (type == FileType.IMAGES || type == FileType.VIDEO) 0 else R.mipmap.ic_launcher
            val list = mutableListOf<FileBean>()
            var rows = 0
            // Paged through query arguments: the media store takes no LIMIT in the sort order.
            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
                putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_modified DESC")
                putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
            }
            GlobalUtil.context.contentResolver.query(uri, arrayOf("_data", "_size"), queryArgs, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // rows counts every cursor row, including skipped ones, so the next offset
                    // stays in step with the table. For example, 30 rows with two missing files
                    // give 28 items and a next key of offset + 30.
                    rows++
                    val path = cursor.getString(0) ?: continue
                    // Rows whose file is already gone are skipped.
                    if (!File(path).exists()) continue
                    list.add(FileBean(path, cursor.getLong(1), type = type, icon = icon))
                }
            }
            return Pair(list, rows)
        }
    }
}
