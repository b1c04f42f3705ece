// Stand-in for the Baijiayun BLive SDK's definitions: the audience role, which the report manager
// tells apart (an audience member's low-level reports are dropped at a high log level).
package com.baijiayun.blive.context;

public class BLiveDef {
    public enum BLiveRoleType {
        BLiveRoleAudience(1);

        private final int type;

        BLiveRoleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
