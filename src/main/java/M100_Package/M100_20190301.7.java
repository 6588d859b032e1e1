package M100_Package;

public class M100_20190301{

    static int APDUCMDFAILED = -123;
    static int APDUCMDFAILED_WrongCardType = -124;
    static int OK = 0;
    public synchronized int M100_SelectSocialSecurityBasicFile() {
        int err;

        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 7];

        InData[1] = (byte)0xA4;
        InData[2] = (byte)0x02;

        InData[4] = 0x02;
        InData[5] = (byte)0xEF;
        InData[6] = 0x06;

        err = M100_CPUT0APDU(7,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[uiRcvLen[0]-2]+256==0x90&&rcvV[uiRcvLen[0]-1]==0x00)
                return OK;
            else
                return APDUCMDFAILED;
        } else {
            return err;
        }
    }

    public synchronized int M100_ReadSocialSecurityCardID(byte[] cardID) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)07;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x0B;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[11]+256!=0x90||(int)rcvV[12]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(cardID, 0, rcvV, 2, rcvV[1]);
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityIDNum(byte[] idNum) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x14;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[20]+256!=0x90||(int)rcvV[21]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(idNum, 0, rcvV, 2, rcvV[1]);
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityName(byte[] name) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x02;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x20;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[32]+256!=0x90||(int)rcvV[33]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(name, 0, rcvV, 2, rcvV[1]);
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityGender(byte[] gender) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x03;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x03;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[3]+256!=0x90||(int)rcvV[4]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        gender[0] = rcvV[2];
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityNation(byte[] nation) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x04;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x05;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[3]+256!=0x90||(int)rcvV[4]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        nation[0] = rcvV[2];
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityRegional(byte[] regional) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x05;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x05;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[5]+256!=0x90||(int)rcvV[6]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(regional, 0, rcvV, 2, 3);
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityBirthDay(byte[] birthDay) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x06;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x06;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[6]+256!=0x90||(int)rcvV[7]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(birthDay, 0, rcvV, 2, 4);
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityCardIDCode(byte[] cardID) {
        byte[] rcvV = new byte[500];
        int[] uiRcvLen = new int[2];

        byte[] InData= new byte[ 5];

        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x04;
        InData[4] = (byte)0x10;

        int err = M100_CPUT0APDU(5,InData,rcvV,uiRcvLen);
        if (err==OK) {
            if((int)rcvV[uiRcvLen[0]-2]+256!=0x90||(int)rcvV[uiRcvLen[0]-1]!=0) {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        CopyArray(cardID, 0, rcvV, 2, 16);
        return OK;
    }

    public synchronized int M100_ReadSocialSecurityInfo(byte[] cardID,byte[] name,
                                                        byte[] gender,byte[] nation,
                                                        byte[] regional,byte[] birthDay) {
        byte[] InData = new byte[4];
        InData[1] = (byte)0xB2;
        InData[2] = (byte)01;
        InData[3] = (byte)05;
        int[] uiRcvLen = new int[2];
        byte[] rcvV = new byte[500];

        int err = M100_CPUT0APDU(4,InData,rcvV,uiRcvLen);
        if(err==OK) {
            if(((int)rcvV[uiRcvLen[0]-2]+256)==0x90&&rcvV[uiRcvLen[0]-1]==0x00) {
                // the record layout depends on the response length
                if (uiRcvLen[0]==0x47) {
                    if (rcvV[0]==(byte)0x08){
                        CopyArray(cardID, 0, rcvV, 2, 18);
                    }
                    if (rcvV[20]==(byte)0x09){
                        CopyArray(name, 0, rcvV, 22, 30);
                    }
                    if (rcvV[52]==(byte)0x0A){
                        gender[0] = rcvV[54];
                        if (rcvV[55]==(byte)0x0B) nation[0] = rcvV[57];
                        if (rcvV[58]==(byte)0x0C) CopyArray(regional, 0, rcvV, 60, 3);
                        if (rcvV[63]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 65, 4);
                    } else if (rcvV[52]==(byte)0x4E){
                        if (rcvV[74]==(byte)0x0A) gender[0] = rcvV[76];
                        if (rcvV[77]==(byte)0x0B) nation[0] = rcvV[79];
                        if (rcvV[80]==(byte)0x0C) CopyArray(regional, 0, rcvV, 82, 3);
                        if (rcvV[85]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 87, 4);
                    }
                } else if (uiRcvLen[0]==0x5D) {
                    if (rcvV[0]==(byte)0x08){
                        CopyArray(cardID, 0, rcvV, 2, 18);
                    }
                    if (rcvV[20]==(byte)0x09){
                        CopyArray(name, 0, rcvV, 22, 30);
                    }
                    if (rcvV[52]==(byte)0x4E){
                        if (rcvV[74]==(byte)0x0A) gender[0] = rcvV[76];
                        if (rcvV[77]==(byte)0x0B) nation[0] = rcvV[79];
                        if (rcvV[80]==(byte)0x0C) CopyArray(regional, 0, rcvV, 82, 3);
                        if (rcvV[85]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 87, 4);
                    } else if (rcvV[52]==(byte)0x0A){
                        gender[0] = rcvV[54];
                        if (rcvV[55]==(byte)0x0B) nation[0] = rcvV[57];
                        if (rcvV[58]==(byte)0x0C) CopyArray(regional, 0, rcvV, 60, 3);
                        if (rcvV[63]==(byte)0x0D) CopyArray(birthDay, 0, rcvV, 65, 4);
                    }
                }
            } else {
                return APDUCMDFAILED;
            }
        } else {
            return err;
        }
        return OK;
    }
    public synchronized int M100_AutoReadSocialSecurityInfo(byte[] cardID, byte[] name,
                                                     byte[] gender, byte[] nation,
                                                     byte[] regional, byte[] birthDay) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[500];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }

            err = M100_SelectSocialSecurityApp();

            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (err!=OK) return err;

            err = M100_SelectSocialSecurityBasicFile();
            if (err!=OK) return err;

            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            err = M100_ReadSocialSecurityInfo(cardID,
                    name,
                    gender,
                    nation,
                    regional,
                    birthDay);

        }
        M100_CpuCardPowerOff();
        return err;
    }

    public synchronized int M100_AutoReadSocialSecurityCardID(byte[] cardID) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[500];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }

            err = M100_SelectSocialSecurityApp();

            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (err==OK) {
                err = M100_SelectSocialSecurityDataFile();
                if (err==OK) {
                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_ReadSocialSecurityCardID(cardID);

                }
            }
        }
        M100_CpuCardPowerOff();
        return err;
    }

    public synchronized int M100_AutoReadSocialSecurityCardIDCode(byte[] cardIDCode) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[500];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if ((cardType[0])!=(byte)0x30) {
                return APDUCMDFAILED_WrongCardType;
            }

            err = M100_SelectSocialSecurityApp();

            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (err==OK) {
                err = M100_SelectSocialSecurityDataFile();
                if (err==OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_ReadSocialSecurityCardIDCode(cardIDCode);

                }
            }
        }
        M100_CpuCardPowerOff();
        return err;
    }

    /**
     * Selects the payment system environment "1PAY.SYS.DDF01".
     */
    public synchronized int M100_SelectPSE() {
        byte[] InData = new byte[2+20];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0E;
        InData[0x05] = 0x31; //'1'
        InData[0x06] = 0x50; //'P'
        InData[0x07] = 0x41; //'A'
        InData[0x08] = 0x59; //'Y'
        InData[0x09] = 0x2E; // '.'
        InData[0x0A] = 0x53; //'S'
        InData[0x0B] = 0x59; //'Y'
        InData[0x0C] = 0x53; //'S'
        InData[0x0D] = 0x2E; //'.'
        InData[0x0E] = 0x44; //'D'
        InData[0x0F] = 0x44; //'D'
        InData[0x10] = 0x46; //'F'
        InData[0x11] = 0x30; //'0'
        InData[0x12] = 0x31; //'1'

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUT0APDU(19,InData,OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Type A variant of M100_SelectPSE.
     */
    public synchronized int M100_CPUTypeASelectPSE() {
        byte[] InData = new byte[2+20];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0E;
        InData[0x05] = 0x31; //'1'
        InData[0x06] = 0x50; //'P'
        InData[0x07] = 0x41; //'A'
        InData[0x08] = 0x59; //'Y'
        InData[0x09] = 0x2E; // '.'
        InData[0x0A] = 0x53; //'S'
        InData[0x0B] = 0x59; //'Y'
        InData[0x0C] = 0x53; //'S'
        InData[0x0D] = 0x2E; //'.'
        InData[0x0E] = 0x44; //'D'
        InData[0x0F] = 0x44; //'D'
        InData[0x10] = 0x46; //'F'
        InData[0x11] = 0x30; //'0'
        InData[0x12] = 0x31; //'1'

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,19,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Reads record 1 of the PSE directory file.
     */
    public synchronized int M100_ReadPSEDirFile() {
        byte[] InData = new byte[7];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUT0APDU(5,InData,OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Type A variant of M100_ReadPSEDirFile.
     */
    public synchronized int M100_CPUTypeAReadPSEDirFile() {
        byte[] InData = new byte[7];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,5,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if((int)OutData[OutDataLen[0]-2]+256!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Selects the application A0 00 00 03 33 01 01 01.
     */
    public synchronized int M100_SelectADFFile() {
        byte[] InData = new byte[13];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x08;
        InData[0x05] = (byte)0xA0;
        InData[0x06] = 0x00;
        InData[0x07] = 0x00;
        InData[0x08] = 0x03;
        InData[0x09] = 0x33;
        InData[0x0A] = 0x01;
        InData[0x0B] = 0x01;
        InData[0x0C] = 0x01;

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUT0APDU(13,InData,OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    public synchronized int M100_CPUTypeASelectADFFile() {
        byte[] InData = new byte[13];
        InData[0x00] = 0x00;
        InData[0x01] = (byte)0xA4;
        InData[0x02] = 0x04;
        InData[0x03] = 0x00;
        InData[0x04] = 0x08;
        InData[0x05] = (byte)0xA0;
        InData[0x06] = 0x00;
        InData[0x07] = 0x00;
        InData[0x08] = 0x03;
        InData[0x09] = 0x33;
        InData[0x0A] = 0x01;
        InData[0x0B] = 0x01;
        InData[0x0C] = 0x01;

        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,13,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    /**
     * Sends the GET PROCESSING OPTIONS command.
     */
    public synchronized int M100_GPOCMD() {
        byte[] InData = new byte[12+4];
        InData[0x00] = (byte)0x80;
        InData[0x01] = (byte)0xA8;
        InData[0x02] = 0x00;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0B;
        InData[0x05] = (byte)0x83;
        InData[0x06] = 0x09;
        InData[0x07] = 0x01;
        InData[0x08] = 0x00;
        InData[0x09] = 0x00;
        InData[0x0A] = 0x00;
        InData[0x0B] = 0x00;
        InData[0x0C] = 0x04;
        InData[0x0D] = 0x00;
        InData[0x0E] = 0x01;
        InData[0x0F] = 0x56;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUT0APDU(16,InData,OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        return OK;
    }

    public synchronized int M100_CPUTypeAGPOCMD() {
        byte[] InData = new byte[12+4];
        InData[0x00] = (byte)0x80;
        InData[0x01] = (byte)0xA8;
        InData[0x02] = 0x00;
        InData[0x03] = 0x00;
        InData[0x04] = 0x0B;
        InData[0x05] = (byte)0x83;
        InData[0x06] = 0x09;
        InData[0x07] = 0x01;
        InData[0x08] = 0x00;
        InData[0x09] = 0x00;
        InData[0x0A] = 0x00;
        InData[0x0B] = 0x00;
        InData[0x0C] = 0x04;
        InData[0x0D] = 0x00;
        InData[0x0E] = 0x01;
        InData[0x0F] = 0x56;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,16,InData,new byte[2],OutData,OutDataLen);
        if(err!=0) {
            return err;
        }
        return OK;
    }

    public synchronized int M100_ReadRecordFile(int[] RecordLen,byte[] RecordData) {
        byte[] InData = new byte[5];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUT0APDU(5,InData,OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        int i,k=0;
        int end = Math.min(OutDataLen[0], OutData.length);
        // locate tag 0x57
        for(i=0;i<end - 1;i++) {
            if((OutData[i]&0xFF)==0x57) {
                k = i;
                break;
            }
        }
        OutDataLen[0] = OutData[k+1];
        int digits = 0;
        k = k+2; //DATA
        // copy the data up to the 0xD nibble, counting the digits
        for(i=0;i<OutDataLen[0] && i+k<end && i<RecordData.length;i++) {
            byte b = OutData[i+k];
            if((b&0xF0)==0xD0) {
                break;
            }
            if((b&0x0F)==0x0D) {
                RecordData[i] = b;
                digits++;
                break;
            }
            RecordData[i] = b;
            digits += 2;
        }
        RecordLen[0] = digits;

        return OK;
    }

    public synchronized int M100_CPUTypeAReadRecordFile(int[] RecordLen,byte[] RecordData) {
        byte[] InData = new byte[5];
        InData[0] = 0x00;
        InData[1] = (byte)0xB2;
        InData[2] = (byte)0x01;
        InData[3] = (byte)0x0C;
        InData[4] = (byte)0x00;
        byte[] OutData = new byte[400];
        int[] OutDataLen = new int[2];
        OutData[0] = 0x00;
        OutData[1] = 0x00;

        int err = M100_CPUAPDU((byte)0x00,5,InData,new byte[2],OutData,OutDataLen);
        if(err==0) {
            if(((int)OutData[OutDataLen[0]-2]+256)!=0x90||OutData[OutDataLen[0]-1]!=0){
                return APDUCMDFAILED_WrongCardType;
            }
        } else {
            return err;
        }
        int i,k=0;
        int end = Math.min(OutDataLen[0], OutData.length);
        // locate tag 0x57
        for(i=0;i<end - 1;i++) {
            if((OutData[i]&0xFF)==0x57) {
                k = i;
                break;
            }
        }
        OutDataLen[0] = OutData[k+1];
        int digits = 0;
        k = k+2; //DATA
        // copy the data up to the 0xD nibble, counting the digits
        for(i=0;i<OutDataLen[0] && i+k<end && i<RecordData.length;i++) {
            byte b = OutData[i+k];
            if((b&0xF0)==0xD0) {
                break;
            }
            if((b&0x0F)==0x0D) {
                RecordData[i] = b;
                digits++;
                break;
            }
            RecordData[i] = b;
            digits += 2;
        }
        RecordLen[0] = digits;

        return OK;
    }

    public synchronized int M100_ReadICCardNum(int[] RecordLen,byte[] RecordData) {
        byte[] atrLen = new byte[2];
        byte[] atrV = new byte[400];
        byte[]  cardType=new byte[2];

        int err = M100_CpuCardColdReset(cardType,atrV,atrLen);
        if(err==OK) {
            if ((cardType[0])!=(byte)0x30) {
                return err;
            }
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            err = M100_SelectPSE();
            if (err==OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                err = M100_SelectADFFile();
                if (err==OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_GPOCMD();
                    if (err==OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        err = M100_ReadRecordFile(RecordLen,RecordData);

                        if (err==OK) {
                            M100_CpuCardPowerOff();
                        }
                    }
                }
            }
        }
        return err;
    }

    public synchronized int M100_CPUTypeAReadICCardNum(int[] RecordLen,byte[] RecordData) {
        int err = M100_CPUCardPowerOn(new byte[400]);
        if(err==0) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            err = M100_CPUTypeASelectPSE();
            if (err==OK) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                err = M100_CPUTypeASelectADFFile();
                if (err==OK) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    err = M100_CPUTypeAGPOCMD();
                    if (err==OK) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        err = M100_CPUTypeAReadRecordFile(RecordLen,RecordData);
                    }
                }
            }
        }
        return err;
    }


}
