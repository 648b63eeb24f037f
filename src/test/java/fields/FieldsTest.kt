/*
 * Exercises the ISO date, date-time and offset presets: formatting parts to text, parsing text
 * into parts, and the FieldException messages for out-of-range or missing fields.
 */
package fields

import errors.FieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FieldsTest {
    @Test
    fun isoFormatsBuildAndRejectOutOfRangeFields() {
        val date = TimeCodec.ISO_DATE.value as Preset
        assertEquals("2024-03-05", date.format(DateParts(2024, 3, 5, null)))
        // Parsing fills a blank DateTimeParts template, and the result is cast back to read the
        // fields.
        val parsed = (DateCodec.ISO_DATE_TIME.value as Preset).parse("2024-03-05T13:45:30", DateTimeParts(DateParts(null, null, null, null), TimeParts())) as DateTimeParts
        assertEquals(listOf(2024, 3, 5, 13, 45, 30), listOf(parsed.date.year, parsed.date.month, parsed.date.day, parsed.time.hour, parsed.time.minute, parsed.time.second))
        val offset = OffsetParts(true, 5, 30, null)
        // The offset's true flag yields a minus sign before hours 5 and minutes 30; the basic form
        // below writes the null seconds as 00.
        assertEquals("2024-03-05T13:45:30-05:30", ScheduleDefaults.ISO_DATE_TIME_OFFSET.format(listOf(parsed.date, parsed.time, offset)))
        assertEquals("-053000", (ScheduleCodecs.ISO_OFFSET_BASIC.value as Preset).format(offset))

        assertEquals("The month must be in 1..12, got 13",
            assertThrows(FieldException::class.java) { date.parse("2024-13-05", DateParts(null, null, null, null)) }.message)
        assertEquals("The hours must be in 0..18, got 19",
            assertThrows(FieldException::class.java) { (ScheduleCodecs.ISO_OFFSET.value as Preset).format(OffsetParts(false, 19, 0, 0)) }.message)
        assertEquals("Can not create a day from the given input: the field day is missing",
            assertThrows(FieldException::class.java) { date.format(DateParts(2024, 3, null, null)) }.message)
    }
}
