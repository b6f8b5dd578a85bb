/*
 * Holds two integer totals, register_count and login_count, each 0 until set. Nothing here
 * computes them.
 */
package com.garlelia.vo;

public class TotalStatVO {
    private int register_count;
    private int login_count;

    public int getRegister_count() {
        return register_count;
    }

    public void setRegister_count(int register_count) {
        this.register_count = register_count;
    }

    public int getLogin_count() {
        return login_count;
    }

    public void setLogin_count(int login_count) {
        this.login_count = login_count;
    }
}
