/*
 * Pushes text content into a dynamic area. The caption is rendered to bytes and wrapped with the
 * rule's id, run mode, timeout and play flag in a DynamicArea7. That area is serialized as the
 * body of a new UpdateDynamicArea message, which is sent with protocol version 240 and answered by
 * an ACK.
 */
package milato.bx05.cmd.dyn7;

import milato.bx05.Bx5GController;
import milato.bx05.Bx5GRequestCmd;
import milato.bx05.Bx5GResponseCmd;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.area.DynamicArea7;
import milato.bx05.message.common.AreaType;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.dyn7.UpdateDynamicArea;
import milato.bx05.message.global.ACK;

import uia.message.DataExFactory;

public final class UpdateDynamicAreaCmd extends UpdateDynamicArea implements Bx5GRequestCmd<ACK>{
    private DynamicBxAreaRule rule;
    private TextCaptionBxArea content;
    
    public UpdateDynamicAreaCmd(DynamicBxAreaRule rule,TextCaptionBxArea content) {
        this.rule = rule;
        this.content = content;
    }

    @Override
    public Bx5GResponseCmd<ACK> accept(Bx5GController c) {
        try {
            // 1. Generate content data for area.
            byte[] data = this.content.generate();
            // The first generated byte is overwritten with the dynamic area type code, so an empty
            // array throws here and ends in the UNKNOWN response below.
            data[0] = AreaType.DYNAMIC.value;
            
            // 2. Create area
            DynamicArea7 a= new DynamicArea7();
            a.setAreaId(this.rule.getId());
            a.setRunMode(this.rule.getRunMode());
            a.setTimeout(this.rule.getTimeout());
            a.setImmediatePlay(this.rule.getImmediatePlay());
            a.setContent(data);
            
            // 3. Create command
            UpdateDynamicArea cmd = new UpdateDynamicArea();
            // The area is serialized with DataExFactory using the BXG5FAU and area.DynamicArea7
            // names, and the resulting bytes become the message body.
            cmd.setBody(DataExFactory.serialize("BXG5FAU", 
                    "area.DynamicArea7", a));
            
            // 4. Send command
            Bx05MessageHeader header = c.getHeader();
            header.setProtocolVer(240);
            return Bx5GResponseCmd.create("global.ACK",
                    c.send(header,cmd,"dyn7.UpdateDynamicArea"));
        } catch (Exception e) {
            // Any exception, including one from a null rule or content, is caught and returns a
            // response with no value, ErrorType.UNKNOWN, the exception and its message.
            return new Bx5GResponseCmd<>(null, ErrorType.UNKNOWN, e, e.getMessage());
        } 
    }
    
}
