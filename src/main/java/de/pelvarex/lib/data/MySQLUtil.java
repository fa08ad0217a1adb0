/*
 * Opens one JDBC connection to a MySQL database when constructed and exposes it for table creation
 * and direct use. It also offers a cached thread pool for running work off the calling thread.
 */
package de.pelvarex.lib.data;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MySQLUtil {

	private Connection con;
	private ExecutorService executorService;

	public MySQLUtil(String host, int port, String database, String user, String password) {
		this.executorService = Executors.newCachedThreadPool();
		// If connecting fails, con stays null. hasConnection reports this, getCon then returns null
		// and createTable does nothing.
		try {
			this.con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database
				+ "?autoReconnect=true&useSSL=false", user, password);
		} catch (SQLException exception) {
			exception.printStackTrace();
		}
	}

	public void disconnect() {
		// hasConnection is only a null check, so it stays true after close.
		if (hasConnection()) {
			try {
				con.close();
			} catch (SQLException exception) {
				exception.printStackTrace();
			}
		}
	}

	public Connection getCon() {
		return this.con;
	}

	public boolean hasConnection() {
		return this.con != null;
	}

	public void createTable(String tableName, String whatToAddToTable) {
		if (!hasConnection()) {
			System.err.println("No MySQL connection: table " + tableName + " not created");
			return;
		}
		try (PreparedStatement ps = getCon()
				.prepareStatement("CREATE TABLE IF NOT EXISTS " + tableName + "(" + whatToAddToTable + ")")) {
			ps.execute();
		} catch (SQLException exception) {
			exception.printStackTrace();
		}
	}

	public void updateAsync(Runnable asyncPush) {
		// The cached pool reuses idle threads and creates new ones as needed, so queued tasks may
		// run concurrently.
		this.executorService.execute(asyncPush);
	}

}
