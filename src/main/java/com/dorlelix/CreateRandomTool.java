/*
 * Inserts 1000 generated rows into the users table, with ids 1001 to 2000. Each row gets a
 * distinct three-letter lowercase name, a random moment within the bounds below, a random score
 * and a random gender. One connection and statement from JdbcUtil serve every insert. Each SQL
 * string is built by concatenation, printed, then executed; a failed row is logged and the loop
 * moves on.
 */
package com.dorlelix;

import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CreateRandomTool {

	public static void insertUsers() {
		Connection conn = JdbcUtil.getConnection();
		Statement st = JdbcUtil.getStatement(conn);
		String[] name = new String[2000];
		// 生成随机姓名
		for (int i = 0; i < 2000; i++) {
			// The cast truncates, so 97 plus a value in [0, 26) lands on 'a' to 'z'; for example
			// 0.999 * 26 gives 25, which is 'z'.
			name[i] = String.valueOf((char) (97 + Math.random() * 26));
			name[i] += (char) (97 + Math.random() * 26);
			name[i] += (char) (97 + Math.random() * 26);
			for (int j = 0; j < i; j++) {
				if (name[i].equals(name[j])) {
					// Stepping i back means the outer i++ rebuilds this same slot, so names stay
					// unique.
					i--;
				}
			}
		}
		// 设置时间段
		String startTime = "2018-01-01 00:00:00 000";
		String endTime = "2018-12-31 23:59:59 999";
		long start 		 = 0;
		long end 		 = 0;
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")).parse(startTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		start = calendar.getTimeInMillis();
		try {
			calendar.setTime((new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")).parse(endTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
		end = calendar.getTimeInMillis();
		// 指定时间格式
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		int score = 201;// 积分上限
		String gender = "";
		Date date = null;
		for (int id = 1001; id <= 2000; id++) {
			// The value is drawn from [start, end + 1) and truncated, so it falls between start
			// and end inclusive.
			long msdate = (long) (Math.random() * (end - start + 1) + start);
			date = new Date(msdate);
			if (Math.random() > 0.5) {
				gender = "男";
			}else {
				gender = "女";
			}
			// 拼接字符串
			StringBuilder sBuilder = new StringBuilder("insert into users values(");
			// With no column list, the values must follow the table's column order: id, name,
			// date, score, gender.
			String sql = sBuilder.append(id).append(",'")
					.append(name[id - 1001])
					.append("',")
					.append("to_date('")
					.append(simpleDateFormat.format(date))
					.append("','yyyy.MM.dd hh24:mi:ss'),")
					.append((int) (score*Math.random()))
					.append(",'").append(gender).append("')").toString();
			System.out.println(sql);
			// 执行SQL语句
			try {
				st.execute(sql);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		JdbcUtil.closeResource(st, conn, null);
	}
}
