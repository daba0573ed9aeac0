/*
 * Turns epoch milliseconds into fixed Chinese-style date and time texts, and parses two text
 * formats back. Each formatter builds a new SimpleDateFormat on every call, so no formatter object
 * is shared between threads, and returns null if formatting throws. formatRelative combines
 * formatDay, formatYearMonthChinese and formatRelativeDay to label times near today as 今天, 昨天 and
 * so on, and otherwise falls back to formatMonthDayTime.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * Index 0 is 星期日 (Sunday), up to index 6 for 星期六 (Saturday).
	 */
	public static String[] weekNames = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六" };
	/**
	 * Wall-clock time in epoch milliseconds; every getter for the current date here formats this
	 * value.
	 */
	public static long now() {
		return System.currentTimeMillis();
	}

	/**
	 * 获取当前日期 yyyy-MM
	 */
	public static String getYearMonth() {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

			Date date = new Date(now());
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}
	/**
	 * 获取当前日期 yyyy-MM-dd
	 */
	public static String getDate() {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

			Date date = new Date(now());
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期 yyyy-MM 为 yyyy年MM月
	 */
	public static String formatYearMonthChinese(String date){
		// Parses with the default locale, then reuses the millisecond overload, so text in yyyy-MM
		// form comes back as yyyy年MM月.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
		Date result =null;
		try {
			result= formatter.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return formatYearMonthChinese(result.getTime());

	}
	/**
	 * 获取当前日期时间 yyyy年MM月
	 */
	public static String getYearMonthChinese() {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

			Date date = new Date(now());
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 HH:mm
	 */
	public static String formatTime(long timeMillis) {
		String s = null;
		try {
			// Uses the 24-hour clock: HH runs from 00 to 23.
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}
	/**
	 * 格式化日期时间 yyyy年MM月
	 */
	public static String formatYearMonthChinese(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 yyyy.MM.dd
	 */
	public static String formatDotDate(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}
	/**
	 * 格式化日期时间 dd日
	 */
	public static String formatDayChinese(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("dd日", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 dd
	 */
	public static String formatDay(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("dd", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}
	/**
	 * 格式化日期时间 MM月
	 */
	public static String formatMonthChinese(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("MM月", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}
	/**
	 * 格式化日期时间 上午12:00
	 */
	public static String formatAmPm(long timeMillis) {
		String ampm = null;
		// The calendar works in the default time zone, the same one the formatter below uses, so
		// the AM or PM prefix agrees with the printed hour.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeMillis);
		c.get(Calendar.HOUR);
		int m = c.get(Calendar.AM_PM);
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// AM_PM is 0 before noon. The time stays on the 24-hour clock, so 14:30 prints as 下午14:30
		// and 09:05 as 上午09:05.
		ampm = m == 0 ? "上午" + s : "下午" + s;
		return ampm;
	}
	/**
	 * 格式化日期 yyyy-MM-dd
	 */
	public static String formatDate(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 yyyy年MM月dd日  HH:mm
	 */
	public static String formatDateTimeChinese(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 yyyy/MM/dd HH:mm
	 */
	public static String formatDateTimeSlash(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 MM月dd日 HH:mm
	 */
	public static String formatMonthDayTime(long timeMillis) {
		String s = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
			Date date = new Date(timeMillis);
			s = formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return s;
	}

	/**
	 * 格式化日期时间 今天、昨天等相对日期
	 */
	public static String formatRelative(long timeMillis) {
		// Compares day-of-month numbers only when the "yyyy年MM月" year-month text of now and the
		// target match.
		long now = now();

		// If either day text is empty, no offset can be computed, so the plain month-day-time form
		// is returned.
		String ds = formatDay(now);
		String day = formatDay(timeMillis);

		if (TextUtils.isEmpty(ds) || TextUtils.isEmpty(day)) {
			return formatMonthDayTime(timeMillis);
		}

		// The dd pattern yields only digits, so parseInt reads the day number directly.
		int today = Integer.parseInt(ds);
		int targetDay = Integer.parseInt(day);

		ds = formatYearMonthChinese(now);
		day = formatYearMonthChinese(timeMillis);

		// A different year-month forces offset 3, which has no label, so the month-day form is
		// used. Example: today the 15th and a target on the 14th of the same month give -1, which
		// prints 昨天 plus HH:mm. A target on the last day of the previous month gives 3, which
		// prints MM月dd日 HH:mm.
		int offset = ds.equals(day) ? targetDay - today : 3;
		return formatRelativeDay(offset, timeMillis);
	}

	/**
	 * Maps day offsets -2 to 2 to 前天, 昨天, 今天, 明天 and 后天, followed directly by HH:mm with no space.
	 * Any other offset uses the MM月dd日 HH:mm form.
	 */
	private static String formatRelativeDay(int offset, long timeMillis) {
		String ds = null;

		switch (offset) {
		case 0:
			ds = "今天" + formatTime(timeMillis);
			break;
		case -1:
			ds = "昨天" + formatTime(timeMillis);
			break;
		case -2:
			ds = "前天" + formatTime(timeMillis);
			break;
		case 1:
			ds = "明天" + formatTime(timeMillis);
			break;
		case 2:
			ds = "后天" + formatTime(timeMillis);
			break;
		default:
			ds = formatMonthDayTime(timeMillis);
			break;
		}

		return ds;
	}

	/**
	 * 解析日期时间 yyyy-MM-dd HH:mm:ss
	 */
	public static long parseDateTime(String dateTimeStr) throws ParseException {
		// Throws ParseException if the text does not match the pattern. The result is epoch
		// milliseconds, not a formatted date.
		Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTimeStr);

		// The pattern sets no locale or time zone, so the text is read as local time in the
		// default zone.
		return date.getTime();
	}
}
