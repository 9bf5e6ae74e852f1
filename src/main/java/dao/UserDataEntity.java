/*
 * Holds one user's profile as loosely typed values: each setter takes an Object and stores it as a
 * String, or as an int for isReal, isguizu and nobleid, so callers may pass numbers or strings
 * alike. Several setters in camel-case and all-lowercase spellings write the same field, and
 * several getters read one field under different names. states is the only int field set directly,
 * and rowId is the only field kept out of Java serialization.
 */
package dao;

/**
 * 本地保存的用户数据（USER_DATA_BEAN 一行），字段名同服务端用户信息；
 * states 为 1 表示当前登录用户
 */
public class UserDataEntity {
    /** 数据库行号，未入库为 null */
    public transient Long rowId;
    /**
     * Starts at 0 until setStates runs, so a new entity is not marked as the logged-in user.
     */
    private int states;
    private String address;
    private String biaoqianname;
    private String birthday;
    private String charmvalue;
    private String code;
    private String createtime;
    private String diamonds;
    private String dongtai;
    private String dongtaiall;
    private String endonlinetime;
    private String fansnum;
    private String fansnumall;
    private String friendmessage;
    private String giftfunction;
    private String guanzhu;
    private String guizutime;
    private String headWear;
    private String id;
    private String invitationcode;
    private String issendimg;
    private String iswanshan;
    private String isVip;
    private String jinbi;
    private String lat;
    private String loginname;
    private String lon;
    private String medal;
    private String messagealert;
    private String mi;
    private String minimgmoney;
    private String mysign;
    private String nearfunction;
    private String nianshouru;
    private String nick;
    private String onlinestatus;
    private String pic;
    private String roomcollectnum;
    private String sex;
    private String shengao;
    private String shipinstate;
    private String shipinzb;
    private String status;
    private String teenagers;
    private String tengxuncode;
    private String tizhong;
    private String token;
    private String usercode;
    private String xingxiang;
    private String yinpinzb;
    private String zhiyename;
    /**
     * The three int fields default to 0 and are filled through asInt, so they are never null.
     */
    private int isReal;
    private int isguizu;
    private int nobleid;

    /**
     * Keeps null as null; any other value becomes its String.valueOf text, e.g. Integer 12 gives
     * "12" and Double 1.0 gives "1.0", so a numeric value keeps its decimal form.
     */
    private static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Parses through double so both "3" and "3.0" give 3; the cast truncates toward zero, so 2.9
     * gives 2 and -2.9 gives -2. Values past the int range clamp, e.g. 1e10 gives
     * Integer.MAX_VALUE, and NaN gives 0.
     */
    private static int asInt(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            // Null and any text that does not parse as a number, such as "abc", both end as 0.
            return 0;
        }
    }
    public int getStates() { return states; }

    /**
     * The only setter taking a typed int, so it does not go through asInt.
     */
    public void setStates(int states) {
        this.states = states;
    }
    /**
     * Each setter below accepts any Object and stores asString(value); passing null sets the field
     * to null.
     */
    public void setAddress(Object value) { address = asString(value); }
    public void setBiaoqianname(Object value) { biaoqianname = asString(value); }
    public void setBirthday(Object value) { birthday = asString(value); }
    /**
     * setCharmValue and setCharmvalue both write charmvalue; when both are called, the later call
     * wins.
     */
    public void setCharmValue(Object value) { charmvalue = asString(value); }
    public void setCharmvalue(Object value) { charmvalue = asString(value); }
    public void setCode(Object value) { code = asString(value); }
    public void setCreateTime(Object value) { createtime = asString(value); }
    public void setCreatetime(Object value) { createtime = asString(value); }
    public void setDiamonds(Object value) { diamonds = asString(value); }
    public void setDongtai(Object value) { dongtai = asString(value); }
    public void setDongtaiAll(Object value) { dongtaiall = asString(value); }
    public void setDongtaiall(Object value) { dongtaiall = asString(value); }
    public void setEndOnlineTime(Object value) { endonlinetime = asString(value); }
    public void setEndonlinetime(Object value) { endonlinetime = asString(value); }
    public void setFansNum(Object value) { fansnum = asString(value); }
    public void setFansNumAll(Object value) { fansnumall = asString(value); }
    public void setFansnum(Object value) { fansnum = asString(value); }
    public void setFansnumall(Object value) { fansnumall = asString(value); }
    public void setFriendMessage(Object value) { friendmessage = asString(value); }
    public void setFriendmessage(Object value) { friendmessage = asString(value); }
    public void setGiftFunction(Object value) { giftfunction = asString(value); }
    public void setGiftfunction(Object value) { giftfunction = asString(value); }
    public void setGuanzhu(Object value) { guanzhu = asString(value); }
    public void setGuizutime(Object value) { guizutime = asString(value); }
    public void setHeadWear(Object value) { headWear = asString(value); }
    /**
     * setId and setUserId both write id, and getId and getUserId both read it.
     */
    public void setId(Object value) { id = asString(value); }
    public void setInvitationCode(Object value) { invitationcode = asString(value); }
    public void setInvitationcode(Object value) { invitationcode = asString(value); }
    /**
     * Stored through asInt, so "1" and 1.0 both give 1 and a non-numeric value gives 0; getIsReal,
     * getRealNameAuth and getRealNameStatus all return this one value.
     */
    public void setIsReal(Object value) { isReal = asInt(value); }
    /**
     * setIsVip and setVip both write isVip, which getIsVip, getVipFlag and getVipStatus read back.
     */
    public void setIsVip(Object value) { isVip = asString(value); }
    public void setIsWanshan(Object value) { iswanshan = asString(value); }
    public void setIsguizu(Object value) { isguizu = asInt(value); }
    public void setIssendimg(Object value) { issendimg = asString(value); }
    public void setIswanshan(Object value) { iswanshan = asString(value); }
    public void setJinbi(Object value) { jinbi = asString(value); }
    public void setLat(Object value) { lat = asString(value); }
    public void setLoginName(Object value) { loginname = asString(value); }
    public void setLoginname(Object value) { loginname = asString(value); }
    public void setLon(Object value) { lon = asString(value); }
    public void setMedal(Object value) { medal = asString(value); }
    public void setMessageAlert(Object value) { messagealert = asString(value); }
    public void setMessagealert(Object value) { messagealert = asString(value); }
    public void setMi(Object value) { mi = asString(value); }
    public void setMinimgmoney(Object value) { minimgmoney = asString(value); }
    public void setMysign(Object value) { mysign = asString(value); }
    public void setNearFunction(Object value) { nearfunction = asString(value); }
    public void setNearfunction(Object value) { nearfunction = asString(value); }
    public void setNianshouru(Object value) { nianshouru = asString(value); }
    public void setNick(Object value) { nick = asString(value); }
    /**
     * nobleid and isguizu are stored through asInt and read back by getNobleLevel and
     * getNobleStatus.
     */
    public void setNobleid(Object value) { nobleid = asInt(value); }
    public void setOnlineStatus(Object value) { onlinestatus = asString(value); }
    public void setOnlinestatus(Object value) { onlinestatus = asString(value); }
    public void setPic(Object value) { pic = asString(value); }
    public void setRoomcollectnum(Object value) { roomcollectnum = asString(value); }
    public void setSex(Object value) { sex = asString(value); }
    public void setShengao(Object value) { shengao = asString(value); }
    public void setShipinState(Object value) { shipinstate = asString(value); }
    public void setShipinZb(Object value) { shipinzb = asString(value); }
    public void setShipinstate(Object value) { shipinstate = asString(value); }
    public void setShipinzb(Object value) { shipinzb = asString(value); }
    public void setStatus(Object value) { status = asString(value); }
    public void setTeenagers(Object value) { teenagers = asString(value); }
    public void setTengxunCode(Object value) { tengxuncode = asString(value); }
    public void setTengxuncode(Object value) { tengxuncode = asString(value); }
    public void setTizhong(Object value) { tizhong = asString(value); }
    public void setToken(Object value) { token = asString(value); }
    public void setUserCode(Object value) { usercode = asString(value); }
    public void setUserId(Object value) { id = asString(value); }
    public void setUsercode(Object value) { usercode = asString(value); }
    public void setVip(Object value) { isVip = asString(value); }
    public void setXingxiang(Object value) { xingxiang = asString(value); }
    public void setYinpinZb(Object value) { yinpinzb = asString(value); }
    public void setYinpinzb(Object value) { yinpinzb = asString(value); }
    public void setZhiyename(Object value) { zhiyename = asString(value); }
    /**
     * Getters below return the stored String or int as is, with no conversion or default; a String
     * field never set returns null.
     */
    public String getAvatar() { return pic; }
    /**
     * These read the count fields as the Strings they were stored as, so a numeric value like 12
     * comes back as "12".
     */
    public String getDynamicCount() { return dongtai; }
    public String getFansCount() { return fansnum; }
    public String getFollowCount() { return guanzhu; }
    public String getHeadFrame() { return headWear; }
    public String getId() { return id; }
    public int getIsReal() { return isReal; }
    public String getIsVip() { return isVip; }
    public String getMedalImage() { return medal; }
    /**
     * getMemberLevel, getMemberType, getUserType and getVisitPermission each return the sex field,
     * same as getSex.
     */
    public String getMemberLevel() { return sex; }
    public String getMemberType() { return sex; }
    public String getNick() { return nick; }
    public String getNickname() { return nick; }
    public String getNobleExpireTime() { return guizutime; }
    /**
     * Returns medal, the same field as getMedalImage.
     */
    public String getNobleIcon() { return medal; }
    public int getNobleLevel() { return nobleid; }
    public int getNobleStatus() { return isguizu; }
    /**
     * Same field as getAvatar.
     */
    public String getPic() { return pic; }
    public String getProfileSummary() { return mysign; }
    public int getRealNameAuth() { return isReal; }
    public int getRealNameStatus() { return isReal; }
    public String getRoomCollectCount() { return roomcollectnum; }
    public String getSex() { return sex; }
    /**
     * Same field as getProfileSummary.
     */
    public String getSignature() { return mysign; }
    public String getToken() { return token; }
    public String getUserCode() { return usercode; }
    public String getUserId() { return id; }
    public String getUserType() { return sex; }
    /**
     * Same field as getUserCode; setUserCode and setUsercode both write it.
     */
    public String getUsercode() { return usercode; }
    public String getVideoAuthStatus() { return shipinstate; }
    public String getVipFlag() { return isVip; }
    public String getVipStatus() { return isVip; }
    public String getVisitPermission() { return sex; }
}
