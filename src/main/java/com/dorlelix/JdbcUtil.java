/*
 * Loads connection settings once from jdbc.properties on the classpath and offers static helpers
 * to open a connection, create a statement on it, and close a result set, statement and connection
 * together; callers open a connection, query, then hand everything to closeResource.
 */
package com.dorlelix;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

public class JdbcUtil {
	// 数据库连接配置，读取自类路径下的jdbc.properties
	private static Properties properties = new Properties();

	static {
		// The static block runs once, when the class is first used, so every getConnection call
		// shares these properties; if loading fails the trace is printed and the properties stay
		// empty.
		try (InputStream in = JdbcUtil.class.getClassLoader().getResourceAsStream("jdbc.properties")) {
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取数据库连接
	public static Connection getConnection() {
		Connection conn = null;
		try {
			// The url, user and password keys are read on each call; on failure the stack trace is
			// printed and null is returned.
			conn = DriverManager.getConnection(properties.getProperty("url"),
					properties.getProperty("user"), properties.getProperty("password"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return conn;
	}

	// 获取执行SQL语句的Statement
	public static Statement getStatement(Connection conn) {
		Statement st = null;
		try {
			st = conn.createStatement();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return st;
	}

	// 关闭资源
	public static void closeResource(Statement st, Connection conn, ResultSet rs) {
		try {
			// Closing goes from result set to statement to connection, and null arguments are
			// skipped, so a caller can pass only what it managed to open; an exception from one
			// close skips the ones after it.
			if (rs != null) {
				rs.close();
			}
			if (st != null) {
				st.close();
			}
			if (conn != null) {
				conn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
