package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.collections.List;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Stand-in for the B4J jSQL library: an SQLite database over sqlite-jdbc. */
public class SQL {
    private Connection connection;

    /**
     * createIfNecessary is ignored here, and sqlite-jdbc creates a missing file, whereas jSQL uses
     * the flag to decide whether to create it.
     */
    public void InitializeSQLite(String dir, String fileName, boolean createIfNecessary) throws SQLException {
        connection = DriverManager.getConnection("jdbc:sqlite:" + Path.of(dir, fileName));
    }

    public String ExecQuerySingleResult(String query) throws SQLException {
        ResultSetWrapper cursor = ExecQuery(query);
        String result = cursor.NextRow() ? cursor.resultSet.getString(1) : null;
        cursor.Close();
        return result;
    }

    public ResultSetWrapper ExecQuery(String query) throws SQLException {
        return ExecQuery2(query, null);
    }

    /** Runs the query with the list's values bound as its parameters. */
    public ResultSetWrapper ExecQuery2(String query, List args) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(query);
        for (int i = 0; args != null && i < args.getSize(); i++)
            statement.setObject(i + 1, args.Get(i));
        statement.closeOnCompletion();
        ResultSetWrapper cursor = new ResultSetWrapper();
        cursor.resultSet = statement.executeQuery();
        return cursor;
    }

    public static class ResultSetWrapper {
        private ResultSet resultSet;

        public boolean NextRow() throws SQLException {
            return resultSet.next();
        }

        public String GetString(String column) throws SQLException {
            return resultSet.getString(column);
        }

        public int GetInt(String column) throws SQLException {
            return resultSet.getInt(column);
        }

        public void Close() throws SQLException {
            resultSet.close();
        }
    }
}
