/*
 * Runs a console menu loop that reads an integer choice and hands it to the insert, delete, update
 * or lookup routine, then shows the menu again.
 */
package com.dorlelix;

import java.util.Scanner;

/**
 * 会员管理系统的控制台入口
 */
public class JdbcTest {

	public static void main(String[] args) {
		
		Scanner scanner = new Scanner(System.in);
		int keyValue = 0; // 选择项存放值
		
		System.out.println("====================================================");
		System.out.println("==================欢迎使用会员管理系统================");
		System.out.println("====================================================");
		// This loop ends only through System.exit in option 7.
		while(true) {

			System.out.println("【1.增加一千条测试数据】");
			System.out.println("【2.根据用户ID删除指定数据】");
			System.out.println("【3.修改指定用户的积分】");
			System.out.println("【4.查询指定月份注册的用户】");
			System.out.println("【5.根据ID查出指定用户的信息】");
			System.out.println("【6.查询积分大于某个值的用户信息】");
			System.out.println("【7.退出系统】");
			// 读取选择项
			keyValue = scanner.nextInt();
			// nextInt throws on non-numeric input, and nothing here catches it, so main would
			// stop.
			switch (keyValue) {
				case 1:
					CreateRandomTool.insertUsers();
					break;
				case 2:
					DeleteData.jdbcDeleteData();
					break;
				case 3:
					UpdateData.jdbcUpdateData();
					break;
				// Options 4, 5 and 6 call the same method, which picks its lookup by the option passed.
				case 4:
					LookData.jdbcLookData(keyValue);
					break;
				case 5:
					LookData.jdbcLookData(keyValue);
					break;
				case 6:
					LookData.jdbcLookData(keyValue);
					break;
				case 7:
					System.out.println("欢迎下次使用，再见！");
					// System.exit stops the JVM, so the break after it is never reached.
					System.exit(0);
					break;
				default:
					System.out.println("请输入正确选项！"); // 输入值不在选项中时
					break;
				
			}
		}
	}
}
