/*
 * Turns formula records, either protobuf Formula messages or rows of strings, into FormulaModel
 * objects whose three images (style, model, result) each get a DownloadMultiUrl pairing the source
 * URL with a local path under PathUtil.caapImageResPath named after the URL's file name.
 * downloadResource1 then hands each image of those models to the DownloadManager singleton,
 * reading back the local path and URL that the conversion methods stored. The conversions have to
 * run first, since the downloads rely on the URLs and paths they set.
 */
package com.cytadex.bookfalltool;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.model.aiphoto.FormulaModel;
import com.cytadex.protobuf.AiCameraRes;
import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.PathUtil;

import java.util.ArrayList;
import java.util.List;

public class AiPhotoHelper {
    /**
     * Both URL slots of each DownloadMultiUrl get the same image URL, and the local path reuses
     * its file name, so two images whose URLs end in the same file name map to one local file.
     */
    public static FormulaModel formulaRes2Formula(AiCameraRes.Formula formulaRes){
        FormulaModel formulaModel = new FormulaModel();
        formulaModel.setName(formulaRes.getName());
        formulaModel.setType(formulaRes.getType());
        formulaModel.setGenerateId(formulaRes.getGenerateId());
        formulaModel.setStyleImgUrl(
                new DownloadMultiUrl(formulaRes.getStyleImg(),
                formulaRes.getStyleImg(),
                PathUtil.caapImageResPath + CommonUtil.getFileName(formulaRes.getStyleImg())
        ));
        formulaModel.setModelImgUrl(new DownloadMultiUrl(
                formulaRes.getModelImg(),
                formulaRes.getModelImg(),
                PathUtil.caapImageResPath + CommonUtil.getFileName(formulaRes.getModelImg())
        ));
        formulaModel.setResultImgUrl(new DownloadMultiUrl(
                formulaRes.getResultImg(),
                formulaRes.getResultImg(),
                PathUtil.caapImageResPath + CommonUtil.getFileName(formulaRes.getResultImg())
        ));
        return formulaModel;
    }

    /**
     * Converts in list order, one model per message; an empty list yields an empty list.
     */
    public static List<FormulaModel> formulaReses2Formulas(List<AiCameraRes.Formula> formulaResList){
        List<FormulaModel> formulaModelList = new ArrayList<>();
        for(int i = 0;i < formulaResList.size();i++){
            formulaModelList.add(formulaRes2Formula(formulaResList.get(i)));
        }
        return formulaModelList;
    }


    /**
     * Each row is read by position: 0 is the generate id, 1 the style image, 2 the model image and
     * 3 the result image. Name and type stay unset, and a row with fewer than four entries throws
     * ArrayIndexOutOfBoundsException.
     */
    public static List<FormulaModel> formulaReses2Formulas(String[][] formulaResList){
        List<FormulaModel> formulaModelList = new ArrayList<>();
        for(String[] formulaRes: formulaResList){
            FormulaModel formulaModel = new FormulaModel();
            formulaModel.setGenerateId(formulaRes[0]);
            formulaModel.setStyleImgUrl(new DownloadMultiUrl(
                    formulaRes[1],
                    formulaRes[1],
                    PathUtil.caapImageResPath + CommonUtil.getFileName(formulaRes[1])
            ));
            formulaModel.setModelImgUrl(new DownloadMultiUrl(
                    formulaRes[2],
                    formulaRes[2],
                    PathUtil.caapImageResPath + CommonUtil.getFileName(formulaRes[2])
            ));
            formulaModel.setResultImgUrl(new DownloadMultiUrl(
                    formulaRes[3],
                    formulaRes[3],
                    PathUtil.caapImageResPath + CommonUtil.getFileName(formulaRes[3])
            ));
            formulaModelList.add(formulaModel);
        }
        return formulaModelList;
    }
    /**
     * As a static synchronized method it locks on the class, so concurrent callers run one at a
     * time. Each formula queues three downloads in style, model, result order, each keyed by the
     * local file name and fetching the URL returned by getByPriority(1).
     */
    synchronized public static void downloadResource1(List<FormulaModel> formulas,String caosId){
        String key;
        for(FormulaModel formulaModel:formulas){
            key = CommonUtil.getFileName(formulaModel.getStyleImgUrl().getLocalFilePath());
            DownloadManager.getInstance().handleGeneralDownload(
                    key,
                    formulaModel.getStyleImgUrl().getLocalFilePath(),
                    formulaModel.getStyleImgUrl().getByPriority(1),
                    caosId,
                    118,
                    1
            );
            key = CommonUtil.getFileName(formulaModel.getModelImgUrl().getLocalFilePath());
            DownloadManager.getInstance().handleGeneralDownload(
                    key,
                    formulaModel.getModelImgUrl().getLocalFilePath(),
                    formulaModel.getModelImgUrl().getByPriority(1),
                    caosId,
                    118,
                    1
            );
            key = CommonUtil.getFileName(formulaModel.getResultImgUrl().getLocalFilePath());
            DownloadManager.getInstance().handleGeneralDownload(
                    key,
                    formulaModel.getResultImgUrl().getLocalFilePath(),
                    formulaModel.getResultImgUrl().getByPriority(1),
                    caosId,
                    118,
                    1
            );
        }
    }

}
