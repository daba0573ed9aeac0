/*
 * Mirrors a role list response: a code string plus role entries, each with an id, name,
 * description, active flag, version, record id and creation time.
 */
package com.velsanix.fenlavex.model;

import java.util.List;

public class TestModel {

    /**
     * code :
     * roles : [{"roleId":"1","roleName":"普通用户","roleDesc":"","active":true,"version":1,"id":"164KCYRUENTJ8US7","createTime":1508997393000},{"roleId":"3","roleName":"中介","roleDesc":"","active":true,"version":1,"id":"164KD05YSDNBGYTC","createTime":1508997393000},{"roleId":"4","roleName":"精英","roleDesc":"","active":true,"version":1,"id":"164KD2R5WE0FZ0SS","createTime":1508997393000},{"roleId":"5","roleName":"董事长","roleDesc":"","active":true,"version":1,"id":"164KD57YPTGGCK8W","createTime":1508997393000}]
     */

    public String code;
    /**
     * The sample lists four roles with roleIds "1", "3", "4" and "5"; ids are strings, not a
     * contiguous range.
     */
    public List<RolesEntity> roles;

    public static class RolesEntity {
        /**
         * roleId : 1
         * roleName : 普通用户
         * roleDesc :
         * active : true
         * version : 1
         * id : 164KCYRUENTJ8US7
         * createTime : 1508997393000
         */

        public String roleId;
        public String roleName;
        public String roleDesc;
        public boolean active;
        public int version;
        public String id;
        /**
         * A long, because sample values such as 1508997393000 exceed the int maximum.
         */
        public long createTime;
    }
}
