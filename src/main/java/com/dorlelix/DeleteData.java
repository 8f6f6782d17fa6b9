/*
 * Deletes one users row by an id read from standard input, binding it to a parameterized statement
 * and reporting whether any row was removed.
 */
package com.dorlelix;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Scanner;

public class DeleteData {
	// 根据用户ID删除指定数据
	public static void jdbcDeleteData() {
		System.out.println("请输入要删除的用户ID:");
		Scanner scanner = new Scanner(System.in);
		int userId = scanner.nextInt();
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = JdbcUtil.getConnection();
			ps = conn.prepareStatement("delete from users where user_id = ?");
			ps.setInt(1, userId);
			// executeUpdate returns the count of affected rows, so 0 means no user had that id.
			boolean yes = ps.executeUpdate() > 0;
			if (yes) {
				System.out.println("数据删除成功！");
			}else {
				System.out.println("数据删除失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			JdbcUtil.closeResource(ps, conn,null);
		}
	}
}
