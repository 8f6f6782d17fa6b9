/*
 * Sets the grade of one users row, reading the id and new grade from standard input and binding
 * both to a parameterized update.
 */
package com.dorlelix;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Scanner;

public class UpdateData {
	public static void jdbcUpdateData() {
		System.out.println("请输入要修改的用户的ID:");
		Scanner scanner = new Scanner(System.in);
		int userId = scanner.nextInt();
		System.out.println("请输入要修改的积分:");
		int grade = scanner.nextInt();
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = JdbcUtil.getConnection();
			ps = conn.prepareStatement("update users set grade = ? where user_id = ?");
			ps.setInt(1, grade);
			ps.setInt(2, userId);
			int count = ps.executeUpdate();
			// Only exactly one changed row counts as success; 0, when the id is absent, reports
			// failure.
			if (count == 1) {
				System.out.println("积分修改成功！");
			} else {
				System.out.println("积分修改失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs whether or not the update threw.
			JdbcUtil.closeResource(ps, conn, null);
		}
	}
}
