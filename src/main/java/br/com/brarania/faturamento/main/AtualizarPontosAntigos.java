package br.com.brarania.faturamento.main;

import br.com.brarania.faturamento.dao.PontoFenaconDAO;
import br.com.brarania.faturamento.dao.impl.AbstractDAOImpl;
import br.com.brarania.faturamento.dao.impl.PontoFenaconDAOImpl;
import br.com.brarania.faturamento.vo.PontoFenacon;

import java.util.List;

public class AtualizarPontosAntigos {
	
	
	public static void main(String[] args) {

		PontoFenaconDAO pontoFenaconDAO = new PontoFenaconDAOImpl();
		List<PontoFenacon> pontosAcumulo;
		Atualizar atualizar = new Atualizar();
		
		pontosAcumulo = pontoFenaconDAO.pontosAcumulo();

		for (PontoFenacon acumulo : pontosAcumulo) {
			System.out.println("Inicio atualização da data de validade. CPF: "+acumulo.getCpf());
			atualizar.atualizar(acumulo.getCpf());
			System.out.println("Fim da Atualização da data de validade. CPF: "+acumulo.getCpf());
		}
		System.out.println("Fim.");
	}
	
	/**
	 * Spreads the redeemed total that the redeemed fields don't yet show over available points in
	 * list order; the pontosResgate and pontosAcumulo parameters are not used.
	 */
	public void atualizar(List<PontoFenacon> pontosResgate, List<PontoFenacon> pontosAcumulo, String cpf){
		
		List<PontoFenacon> pontos;
		PontoFenacon pontoAtualizar;
		PontoFenaconDAO dao = new PontoFenaconDAOImpl();
		
		pontos = dao.buscarPontosDisponives(Long.valueOf(cpf));
		
		Double valorTotal = dao.buscarTotalPontosResgatados(Long.valueOf(cpf));
		Double totalCampoValorResgatado = dao.buscarTotalCampoPontosResgatados(Long.valueOf(cpf));
		
		if(!pontos.isEmpty()){
			// Runs only when the redemption total exceeds the sum of the redeemed fields; no
			// redemptions, or equal or lower totals, leave everything unchanged.
			if(valorTotal != null && valorTotal > totalCampoValorResgatado){
				
				valorTotal = valorTotal - totalCampoValorResgatado;
				int i =0;
				// Consumes the difference, and stops at the end of the points if they run out
				// before valorTotal reaches zero.
				while(valorTotal > 0 && i < pontos.size()){
					pontoAtualizar = pontos.get(i);
					double pontosDisponiveis = pontoAtualizar.getValorPontos()-pontoAtualizar.getValorResgatado();
					// pontos sem saldo disponivel sao ignorados
					if(!(pontosDisponiveis <= 0)){
						// The check adds the already-redeemed amount to the remaining total before
						// comparing it with the balance.
						if(pontosDisponiveis >= (pontoAtualizar.getValorResgatado() + valorTotal)){
							pontoAtualizar.setValorResgatado(pontoAtualizar.getValorResgatado()+valorTotal);
							valorTotal = valorTotal - valorTotal;
						}else if(pontoAtualizar.getValorResgatado() <= 0.0){
							pontoAtualizar.setValorResgatado(pontosDisponiveis);
							valorTotal = valorTotal - pontosDisponiveis;
						}else if (pontosDisponiveis <= valorTotal) {
							pontoAtualizar.setValorResgatado(pontoAtualizar.getValorResgatado() + pontosDisponiveis);
							valorTotal = valorTotal - pontosDisponiveis;
						}else{
							pontoAtualizar.setValorResgatado(pontoAtualizar.getValorResgatado()+valorTotal);
							valorTotal = valorTotal - valorTotal;
						}
						
						// Each point is saved as soon as it changes, so a failure part-way leaves
						// earlier points already updated.
						new AbstractDAOImpl<PontoFenacon, Long>(PontoFenacon.class).modifica(pontoAtualizar);
					}
					i++;
				}
			
			}
		}else{
			System.out.println("Sem alterações");
		}
	}
}
