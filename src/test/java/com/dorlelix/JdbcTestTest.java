/*
 * Tests the menu options through the classes behind them against the database configured in
 * jdbc.properties, starting each test from an empty users table. One helper swaps standard input
 * and output so an option method can be fed typed lines and its printed text checked; another runs
 * raw SQL for setup and checks. The menu loop itself is tested by starting JdbcTest in a separate
 * JVM.
 */
package com.dorlelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

// 通过各选项的方法本身测试会员管理系统；每个测试先清空users表
public class JdbcTestTest {

	@Before
	public void clearUsers() throws Exception {
		query("delete from users");
	}

	// 以typed作为标准输入运行job，返回其打印的内容
	private static String run(Runnable job, String typed) {
		// The original streams are saved so the finally block restores them even if the job
		// throws, keeping later tests on the real console.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
		// Autoflush makes each println reach the buffer; UTF-8 on both sides lets the Chinese
		// messages match.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			job.run();
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	// 执行带参数的SQL，返回第一行第一列（无结果集时为null）
	private static Object query(String sql, Object... values) throws Exception {
		try (Connection conn = JdbcUtil.getConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			// execute returns false for insert, update or delete, so those give null; for a query
			// the first column of the first row is returned, which is why counts are compared with
			// Long values such as 1000L and grade with an int.
			if (!ps.execute()) {
				return null;
			}
			ResultSet rs = ps.getResultSet();
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	private static void addUser(int id, String name, String date, int grade, String gender) throws Exception {
		// Date.valueOf expects yyyy-mm-dd, and the values are bound in the table's column order.
		query("insert into users values(?, ?, ?, ?, ?)", id, name, Date.valueOf(date), grade, gender);
	}

	@Test
	public void option1InsertsAThousandDistinctMembersOf2018() throws Exception {
		run(CreateRandomTool::insertUsers, "");
		assertEquals(1000L, query("select count(*) from users where user_id between 1001 and 2000"
				+ " and register_date between '2018-01-01' and '2018-12-31' and grade between 0 and 200"));
		assertEquals(1000L, query("select count(distinct user_name) from users"));
	}

	@Test
	public void option2DeletesAnExistingMemberAndReportsAnUnknownId() throws Exception {
		addUser(1001, "abc", "2018-03-05", 10, "男");
		assertTrue(run(DeleteData::jdbcDeleteData, "1001\n").contains("数据删除成功！"));
		assertEquals(0L, query("select count(*) from users"));
		// The same id, now gone, must report failure on a second delete.
		assertTrue(run(DeleteData::jdbcDeleteData, "1001\n").contains("数据删除失败！"));
	}

	@Test
	public void option3ChangesThePointsOfAnExistingMemberAndReportsAnUnknownId() throws Exception {
		addUser(1001, "abc", "2018-03-05", 10, "男");
		assertTrue(run(UpdateData::jdbcUpdateData, "1001\n150\n").contains("积分修改成功！"));
		assertEquals(150, query("select grade from users where user_id = 1001"));
		// Id 1002 was never added, so the update must report failure.
		assertTrue(run(UpdateData::jdbcUpdateData, "1002\n150\n").contains("积分修改失败！"));
	}

	@Test
	public void option4ListsOnlyMembersOfTheMonthAsked() throws Exception {
		addUser(1001, "mar", "2018-03-05", 10, "男");
		addUser(1002, "apr", "2018-04-05", 20, "女");
		// Typing 3 selects March, so only the 2018-03-05 member may appear.
		String out = run(() -> LookData.jdbcLookData(4), "3\n");
		assertTrue(out.contains("mar"));
		assertFalse(out.contains("apr"));
	}

	@Test
	public void option5ShowsTheMemberOfAnIdOrSaysNoneWasFound() throws Exception {
		addUser(1001, "abc", "2018-03-05", 42, "女");
		assertTrue(run(() -> LookData.jdbcLookData(5), "1001\n").contains("1001\tabc\t2018-03-05\t42\t女"));
		assertTrue(run(() -> LookData.jdbcLookData(5), "1002\n").contains("未查询到符合条件的用户！"));
	}

	@Test
	public void option6ListsOnlyMembersWithMorePoints() throws Exception {
		addUser(1001, "low", "2018-03-05", 100, "男");
		addUser(1002, "top", "2018-03-05", 101, "女");
		String out = run(() -> LookData.jdbcLookData(6), "100\n");
		assertTrue(out.contains("top"));
		assertFalse(out.contains("low"));
	}

	@Test
	public void menuRejectsAnUnknownOptionAndOption7Exits() throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// The child JVM runs JdbcTest with this test's classpath and UTF-8 encoding so its Chinese
		// prompts decode correctly; stderr is merged into the output read below.
		Process app = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), "com.dorlelix.JdbcTest").redirectErrorStream(true).start();
		// Closing the stream after 9 and 7 ends the child's input; 9 is not a menu option and 7
		// exits.
		try (OutputStream typed = app.getOutputStream()) {
			typed.write("9\n7\n".getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(app.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Exit code 0, with the goodbye message after the rejection, shows that the menu went on
		// after the bad choice before exiting.
		assertEquals(0, app.waitFor());
		assertTrue(out.indexOf("请输入正确选项！") >= 0);
		assertTrue(out.indexOf("欢迎下次使用，再见！") > out.indexOf("请输入正确选项！"));
	}
}
