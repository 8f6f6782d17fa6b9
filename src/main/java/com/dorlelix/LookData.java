/*
 * Builds a users query from a menu option and reads one integer from standard input as its only
 * parameter. It prints each matching row tab-separated, or a not-found message. Option 4 filters
 * by registration month, 5 by id, and any other value by points above the number typed.
 */
package com.dorlelix;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Scanner;

public class LookData {
	// 按菜单选项查询用户：4按注册月份，5按用户ID，6按积分下限
	public static void jdbcLookData(int keyValue) {
		String sql = "select * from users where ";
		if (keyValue == 4) {
			System.out.println("请输入要查询的月份:");
			sql += "extract(month from register_date) = ?";
		} else if (keyValue == 5) {
			System.out.println("请输入要查询的用户ID:");
			sql += "user_id = ?";
		} else {
			System.out.println("请输入积分下限:");
			sql += "grade > ?";
		}
		// Scanner不关闭，以免关闭System.in
		Scanner scanner = new Scanner(System.in);
		int value = scanner.nextInt();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			conn = JdbcUtil.getConnection();
			// The ordering clause comes after the filter so rows print by user_id; the typed
			// integer fills the single placeholder, e.g. 100 with option 6 keeps points 101 and
			// drops 100.
			ps = conn.prepareStatement(sql + " order by user_id");
			ps.setInt(1, value);
			rs = ps.executeQuery();
			boolean found = false;
			while (rs.next()) {
				found = true;
				// Columns are read by position in the order id, name, register date, points,
				// gender, giving lines like 1001, abc, 2018-03-05, 42, 女 separated by tabs.
				System.out.println(rs.getInt(1) + "\t" + rs.getString(2) + "\t" + rs.getDate(3)
						+ "\t" + rs.getInt(4) + "\t" + rs.getString(5));
			}
			if (!found) {
				System.out.println("未查询到符合条件的用户！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			JdbcUtil.closeResource(ps, conn, rs);
		}
	}
}
