package rte.bl.sales.conference.anniversary;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens the three databases of the conference task from database.properties: commap (invitation,
 * accompany, invitation_response, question_choice), sales (person, name, oldperson, oldname) and
 * rsale (upcode). Each call opens a new connection that the caller closes.
 */
public class ConnectFnc {
	/**
	 * commap is the default database of the task.
	 */
	public static Connection getConnection() throws SQLException{
		return getConnection("commap");
	}
	public static Connection getConnectionSales() throws SQLException{
		return getConnection("sales");
	}
	public static Connection getConnectionRsale() throws SQLException{
		return getConnection("rsale");
	}
	/**
	 * Reads name.url, name.user and name.password.
	 */
	public static Connection getConnection(String name) throws SQLException{
		Properties prop = new Properties();
		// The properties file is read again on every call, and nothing is cached.
		try(InputStream in = ConnectFnc.class.getResourceAsStream("/database.properties")){
			prop.load(in);
		}catch(IOException e){
			// Wrapped so that callers deal with SQLException only.
			throw new SQLException("database.properties : "+e.getMessage(),e);
		}
		// A missing name.url leaves the url null, and DriverManager then throws SQLException.
		return DriverManager.getConnection(prop.getProperty(name+".url"),prop.getProperty(name+".user"),prop.getProperty(name+".password"));
	}
}
