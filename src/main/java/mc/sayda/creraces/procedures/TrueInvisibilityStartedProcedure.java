/*
 * Sends pehkui "scale set" command strings for the entity, each ending with its m_20149_ string
 * and passed to m_82117_. Only IsRace 9.2 first gets hitbox height and width 0.01; every entity
 * then gets model height and width 0. Each command runs only when the level's m_5776_ check is
 * false and m_20194_ is not null; otherwise that step does nothing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;

public class TrueInvisibilityStartedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 9.2)) {
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							("scale set pehkui:hitbox_height 0.01 " + entity.m_20149_()));
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							("scale set pehkui:hitbox_width 0.01 " + entity.m_20149_()));
				}
			}
		}
		{
			Entity _ent = entity;
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
						("scale set pehkui:model_height 0 " + entity.m_20149_()));
			}
		}
		{
			Entity _ent = entity;
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
						("scale set pehkui:model_width 0 " + entity.m_20149_()));
			}
		}
	}
}
