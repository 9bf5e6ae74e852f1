package dao;

/**
 * 本地保存的用户数据（USER_DATA_BEAN 一行），字段名同服务端用户信息；
 * states 为 1 表示当前登录用户
 */
public class UserDataEntity {
    /** 数据库行号，未入库为 null */
    public transient Long rowId;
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
    private int isReal;
    private int isguizu;
    private int nobleid;

    private static String s(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    private static int n(Object value) {
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public int getStates() { return states; }

    public void setStates(int states) {
        this.states = states;
    }
    public void setAddress(Object value) { address = s(value); }
    public void setBiaoqianname(Object value) { biaoqianname = s(value); }
    public void setBirthday(Object value) { birthday = s(value); }
    public void setCharmValue(Object value) { charmvalue = s(value); }
    public void setCharmvalue(Object value) { charmvalue = s(value); }
    public void setCode(Object value) { code = s(value); }
    public void setCreateTime(Object value) { createtime = s(value); }
    public void setCreatetime(Object value) { createtime = s(value); }
    public void setDiamonds(Object value) { diamonds = s(value); }
    public void setDongtai(Object value) { dongtai = s(value); }
    public void setDongtaiAll(Object value) { dongtaiall = s(value); }
    public void setDongtaiall(Object value) { dongtaiall = s(value); }
    public void setEndOnlineTime(Object value) { endonlinetime = s(value); }
    public void setEndonlinetime(Object value) { endonlinetime = s(value); }
    public void setFansNum(Object value) { fansnum = s(value); }
    public void setFansNumAll(Object value) { fansnumall = s(value); }
    public void setFansnum(Object value) { fansnum = s(value); }
    public void setFansnumall(Object value) { fansnumall = s(value); }
    public void setFriendMessage(Object value) { friendmessage = s(value); }
    public void setFriendmessage(Object value) { friendmessage = s(value); }
    public void setGiftFunction(Object value) { giftfunction = s(value); }
    public void setGiftfunction(Object value) { giftfunction = s(value); }
    public void setGuanzhu(Object value) { guanzhu = s(value); }
    public void setGuizutime(Object value) { guizutime = s(value); }
    public void setHeadWear(Object value) { headWear = s(value); }
    public void setId(Object value) { id = s(value); }
    public void setInvitationCode(Object value) { invitationcode = s(value); }
    public void setInvitationcode(Object value) { invitationcode = s(value); }
    public void setIsReal(Object value) { isReal = n(value); }
    public void setIsVip(Object value) { isVip = s(value); }
    public void setIsWanshan(Object value) { iswanshan = s(value); }
    public void setIsguizu(Object value) { isguizu = n(value); }
    public void setIssendimg(Object value) { issendimg = s(value); }
    public void setIswanshan(Object value) { iswanshan = s(value); }
    public void setJinbi(Object value) { jinbi = s(value); }
    public void setLat(Object value) { lat = s(value); }
    public void setLoginName(Object value) { loginname = s(value); }
    public void setLoginname(Object value) { loginname = s(value); }
    public void setLon(Object value) { lon = s(value); }
    public void setMedal(Object value) { medal = s(value); }
    public void setMessageAlert(Object value) { messagealert = s(value); }
    public void setMessagealert(Object value) { messagealert = s(value); }
    public void setMi(Object value) { mi = s(value); }
    public void setMinimgmoney(Object value) { minimgmoney = s(value); }
    public void setMysign(Object value) { mysign = s(value); }
    public void setNearFunction(Object value) { nearfunction = s(value); }
    public void setNearfunction(Object value) { nearfunction = s(value); }
    public void setNianshouru(Object value) { nianshouru = s(value); }
    public void setNick(Object value) { nick = s(value); }
    public void setNobleid(Object value) { nobleid = n(value); }
    public void setOnlineStatus(Object value) { onlinestatus = s(value); }
    public void setOnlinestatus(Object value) { onlinestatus = s(value); }
    public void setPic(Object value) { pic = s(value); }
    public void setRoomcollectnum(Object value) { roomcollectnum = s(value); }
    public void setSex(Object value) { sex = s(value); }
    public void setShengao(Object value) { shengao = s(value); }
    public void setShipinState(Object value) { shipinstate = s(value); }
    public void setShipinZb(Object value) { shipinzb = s(value); }
    public void setShipinstate(Object value) { shipinstate = s(value); }
    public void setShipinzb(Object value) { shipinzb = s(value); }
    public void setStatus(Object value) { status = s(value); }
    public void setTeenagers(Object value) { teenagers = s(value); }
    public void setTengxunCode(Object value) { tengxuncode = s(value); }
    public void setTengxuncode(Object value) { tengxuncode = s(value); }
    public void setTizhong(Object value) { tizhong = s(value); }
    public void setToken(Object value) { token = s(value); }
    public void setUserCode(Object value) { usercode = s(value); }
    public void setUserId(Object value) { id = s(value); }
    public void setUsercode(Object value) { usercode = s(value); }
    public void setVip(Object value) { isVip = s(value); }
    public void setXingxiang(Object value) { xingxiang = s(value); }
    public void setYinpinZb(Object value) { yinpinzb = s(value); }
    public void setYinpinzb(Object value) { yinpinzb = s(value); }
    public void setZhiyename(Object value) { zhiyename = s(value); }
    public String getAvatar() { return pic; }
    public String getDynamicCount() { return dongtai; }
    public String getFansCount() { return fansnum; }
    public String getFollowCount() { return guanzhu; }
    public String getHeadFrame() { return headWear; }
    public String getId() { return id; }
    public int getIsReal() { return isReal; }
    public String getIsVip() { return isVip; }
    public String getMedalImage() { return medal; }
    public String getMemberLevel() { return sex; }
    public String getMemberType() { return sex; }
    public String getNick() { return nick; }
    public String getNickname() { return nick; }
    public String getNobleExpireTime() { return guizutime; }
    public String getNobleIcon() { return medal; }
    public int getNobleLevel() { return nobleid; }
    public int getNobleStatus() { return isguizu; }
    public String getPic() { return pic; }
    public String getProfileSummary() { return mysign; }
    public int getRealNameAuth() { return isReal; }
    public int getRealNameStatus() { return isReal; }
    public String getRoomCollectCount() { return roomcollectnum; }
    public String getSex() { return sex; }
    public String getSignature() { return mysign; }
    public String getToken() { return token; }
    public String getUserCode() { return usercode; }
    public String getUserId() { return id; }
    public String getUserType() { return sex; }
    public String getUsercode() { return usercode; }
    public String getVideoAuthStatus() { return shipinstate; }
    public String getVipFlag() { return isVip; }
    public String getVipStatus() { return isVip; }
    public String getVisitPermission() { return sex; }
}
