/*
 * Holds one greenDAO session over the local SQLite database named GarleLia and hands out its DAOs.
 * init must run before getInstance, which otherwise returns null. Each init call opens a new
 * helper and replaces the instance.
 */
package com.garlelia.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garlelia.db.DaoMaster;
import com.garlelia.db.DaoSession;
import com.garlelia.db.dao.PictureDao;
import com.garlelia.db.dao.ShareDao;
import com.garlelia.db.dao.UserDao;

public class DatabaseManager {

    public static final String DB_NAME = "GarleLia";

    private static DatabaseManager instance;

    private Context context;

    private SQLiteDatabase database;

    private DaoMaster daoMaster;

    public DaoMaster.OpenHelper openHelper;

    private DaoSession daoSession;

    private ShareDao shareDao;
    private UserDao userDao;
    private PictureDao pictureDao;

    public static void init(Context context) {

        instance = new DatabaseManager();
        instance.setup(context);

    }

    public static DatabaseManager getInstance() {

        return instance;
    }

    private void setup(Context context) {

        this.context = context;
        // DevOpenHelper is greenDAO's development helper, which drops and recreates all tables
        // when the schema version rises, discarding stored rows.
        openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        database = openHelper.getWritableDatabase();

        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * All three getters read the same session, so the DAOs share its identity scope.
     */
    public ShareDao getShareDao() {
        return daoSession.getShareDao();
    }

    public UserDao getUserDao() {
        return daoSession.getUserDao();
    }

    public PictureDao getPictureDao() {
        return daoSession.getPictureDao();
    }
}
