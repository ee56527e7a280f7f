/*
 * Checks two rule sets with no screen involved: FileType's round trip from value to entry and the
 * byte-size formatting extensions, then the data-binding mapper's tag checks and lookups.
 */
package com.vellalor.phoneclear

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.vellalor.phoneclear.base.ext.transformToSize
import com.vellalor.phoneclear.base.ext.transformToUnit
import com.vellalor.phoneclear.base.ext.transformUnit
import com.vellalor.phoneclear.data.FileType
import com.vellalor.phoneclear.databinding.ItemClearBindingImpl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    // Rules: file types map back from their values, and byte counts format in base 1024 up to GB.
    @Test
    fun fileTypesAndSizes() {
        FileType.entries.forEach { assertSame(it, FileType.transformToValue(it.value)) }
        // An unknown value gives null rather than an error.
        assertNull(FileType.transformToValue(99))
        val sizes = listOf(0L, 1023L, 1024L, 1536L, 1L shl 20, 3L shl 29, 1L shl 40)
        // Below 1024 bytes the count is whole with B; from 1024 on two decimals are kept, and GB
        // is the largest unit, so 2^40 bytes shows as 1024.00GB.
        assertEquals(listOf("0B", "1023B", "1.00KB", "1.50KB", "1.00MB", "1.50GB", "1024.00GB"), sizes.map { it.transformUnit() })
        // The size and unit helpers split one formatted value, and are callable both with an
        // argument and as Long extensions.
        assertEquals(listOf("1023", "B", "1.50", "KB"), listOf(transformToSize(1023), transformToUnit(1023), 1536L.transformToSize(), 1536L.transformToUnit()))
    }

    // Rules: the binding mapper checks root tags, maps tags and ids, and is the one DataBindingUtil uses.
    @Test
    fun bindingMapperChecksTags() {
        val mapper = DataBinderMapperImpl()
        val view = View(app)
        assertEquals("view must have a tag", assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.item_clear) }.message)
        view.tag = "layout/item_wchat_0"
        // A tag for a layout other than the one asked for is rejected.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.item_clear) }
        assertNull(mapper.getDataBinder(null, view, R.layout.layout_empty_view))
        assertEquals(R.layout.fragment_wifi, mapper.getLayoutId("layout/fragment_wifi_0"))
        assertEquals(0, mapper.getLayoutId("layout/nothing_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 2 names the vm variable; 3 has no name.
        assertEquals("vm", mapper.convertBrIdToString(2))
        assertNull(mapper.convertBrIdToString(3))
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app), R.layout.item_clear, null, false)
        assertTrue(binding is ItemClearBindingImpl)
    }
}
