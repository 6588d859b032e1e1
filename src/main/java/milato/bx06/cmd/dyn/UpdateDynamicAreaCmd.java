/*
 * Collects pairs of a dynamic area and its rule, then builds one UpdateDynamicArea message when
 * accept is called. Each rule supplies the area's metadata, while each area writes its content
 * into a shared "DYN" ProgramDataBxFile. The full bytes of that file are attached as the dynamic
 * data. Areas go into the message in the order addArea was called.
 */
package milato.bx06.cmd.dyn;

import java.util.ArrayList;

import milato.bx06.Bx6GController;
import milato.bx06.Bx6GException;
import milato.bx06.Bx6GRequestCmd;
import milato.bx06.Bx6GResponseCmd;
import milato.bx06.area.DynamicBxArea;
import milato.bx06.file.ProgramDataBxFile;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.dyn.DynamicAreaInfo;
import milato.bx06.message.dyn.UpdateDynamicArea;
import milato.bx06.message.global.ACK;

public final class UpdateDynamicAreaCmd implements Bx6GRequestCmd<ACK>{
	private ArrayList<DynamicBxAreaInfo> areaInfos;
	public UpdateDynamicAreaCmd(){
		areaInfos=new ArrayList<>();
	}
	
	public void addArea(DynamicBxArea area,DynamicBxAreaRule rule) {
		areaInfos.add(new DynamicBxAreaInfo(area,rule));
	}

	@Override
	public Bx6GResponseCmd<ACK> accept(Bx6GController controller){
		try {
			ProgramDataBxFile dynFile=new ProgramDataBxFile("DYN",controller.getScreenProfile(), 0);
			
			UpdateDynamicArea uda=new UpdateDynamicArea();
			for(DynamicBxAreaInfo areaInfo:areaInfos) {
				// getFull is read only after this loop, so the content of every area has been
				// written into dynFile first.
				uda.getAreas().add(areaInfo.generate(dynFile));
			}
			
			uda.setDynamicData(dynFile.getFull());
			
			Bx06MessageHeader requestHeader=controller.getHeader();
			requestHeader.setProtocolVer(0xF0);
			return Bx6GResponseCmd.create("global.ACK", controller.send(requestHeader, uda, "dyn.UpdateDynamicArea"));
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * Pairs one area with its rule; generate takes the rule's metadata and sets as content what
	 * the area writes into the given file.
	 */
	public static class DynamicBxAreaInfo{
		final DynamicBxArea area;
		final DynamicBxAreaRule rule;
		

		public DynamicBxAreaInfo(DynamicBxArea area,DynamicBxAreaRule rule) {
			this.area=area;
			this.rule=rule;
		}
		
		public DynamicAreaInfo generate(ProgramDataBxFile dynFile) throws Bx6GException {
			DynamicAreaInfo dai=rule.generate();
			dai.setContent(area.generate(dynFile));
			return dai;
		}
	}
}
